/*
 * Caches one process-wide reader for the stored sign-in account, kept in a private shared
 * preferences file. getSignInAccount first reads the default account id, then the JSON stored
 * under googleSignInAccount:<id>, and parses it; an empty id, missing JSON or a parse error all
 * give null. A static lock guards singleton creation and an instance lock serializes preference
 * reads.
 */
package signin;

import com.google.android.gms.common.internal.Preconditions;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class SignInAccountCache {
    private static final Lock LOCK = new ReentrantLock();
    private static SignInAccountCache instance;
    private final Lock lock = new ReentrantLock();
    private final SharedPreferences prefs;

    public static SignInAccountCache getInstance(Context context) {
        Preconditions.checkNotNull(context);
        Lock lock = LOCK;
        lock.lock();
        try {
            // Only the first caller's context is used; later calls return the same instance
            // whatever context they pass.
            if (instance == null) {
                instance = new SignInAccountCache(context.getApplicationContext());
            }
            return instance;
        } finally {
            lock.unlock();
        }
    }

    SignInAccountCache(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public GoogleSignInAccount getSignInAccount() {
        String accountId = getStoredString("defaultGoogleSignInAccount");
        if (TextUtils.isEmpty(accountId)) {
            return null;
        }
        String accountJson = getStoredString(accountKey("googleSignInAccount", accountId));
        if (accountJson != null) {
            try {
                return GoogleSignInAccount.zab(accountJson);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * For example prefix googleSignInAccount and id abc give googleSignInAccount:abc.
     */
    private static final String accountKey(String prefix, String id) {
        return prefix + ":" + id;
    }

    protected final String getStoredString(String key) {
        this.lock.lock();
        try {
            return this.prefs.getString(key, null);
        } finally {
            this.lock.unlock();
        }
    }
}
