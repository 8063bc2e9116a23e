package validation

import android.util.Patterns

/** Whether the text is an e-mail address in the usual form (name@domain.tld). */
fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
