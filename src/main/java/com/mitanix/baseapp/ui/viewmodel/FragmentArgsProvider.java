/*
 * Supplies a fragment's arguments to Koin as parameters, wrapping the arguments Bundle when the
 * fragment has one.
 */
package com.mitanix.baseapp.ui.viewmodel;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;
import kotlin.jvm.internal.Lambda;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentArgsProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public FragmentArgsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Returns a holder with the Bundle as its one value when getArguments is non-null, and an
     * empty holder otherwise, so a fragment without arguments still yields a parameter set.
     */
    @Override
    public final ParametersHolder invoke() {
        Bundle bundle = this.fragment.getArguments();
        ParametersHolder holder;
        if (bundle != null) {
            holder = ParametersHolderKt.parametersOf(bundle);
            if (holder != null) {
                return holder;
            }
        }
        holder = ParametersHolderKt.parametersOf();
        return holder;
    }
}
