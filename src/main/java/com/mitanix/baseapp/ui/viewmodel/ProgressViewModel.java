/*
 * Gives view models a shared progress flag: implementers supply a MutableLiveData<Boolean>, and
 * the default methods delegate to static helpers in ProgressViewModelHelper. mergeProgress folds
 * several progress LiveData sources into that flag by observing each one forever, resetProgress
 * sets it to false, and isLocationEnabled reads a global feature flag.
 */
package com.mitanix.baseapp.ui.viewmodel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.DefaultLifecycleObserver;

import app.config.FeatureFlags;

import kotlin.jvm.functions.Function1;

public interface ProgressViewModel extends DefaultLifecycleObserver {
    Companion COMPANION = Companion.instance;

    public static final class Companion {
		static final Companion instance = new Companion();

		private Companion() {
        }
	}

    abstract class ProgressViewModelHelper {
		public static boolean isLocationEnabled(ProgressViewModel viewModel) {
			return FeatureFlags.INSTANCE.isLocationEnabled();
		}

        public static void resetProgress(ProgressViewModel viewModel,
                                         LifecycleOwner owner) {
			Intrinsics.checkNotNullParameter(owner,
                    "owner");
			// LiveData.setValue has to run on the main thread; the owner is checked for null, but
			// only the flag changes.
			viewModel.getProgressData().setValue(false);
		}

        // A true value is forwarded at once; a false value only once no source still reports true.
        public static void mergeProgress(final ProgressViewModel viewModel,
                                         final LiveData... progressLiveDataArgs) {
			Intrinsics.checkNotNullParameter(progressLiveDataArgs,
					"progressLiveDataArgs");
			// Each source gets its own observer through observeForever, so it stays active
			// whatever any lifecycle does until removeObserver is called with it.
			for (LiveData liveData : progressLiveDataArgs) {
				final class ProgressCallback extends Lambda implements Function1 {
					ProgressCallback() {
                        super(1);
                    }

					public final void handle(Boolean value) {
						// Example with sources A and B: A emits true and the flag turns true; A
						// then emits false while B still holds true, so the scan finds B and the
						// flag stays true; once B also emits false, no source holds true and the
						// flag is set to false. A null value also takes this branch and is
						// forwarded only when no source holds true.
						if (!Intrinsics.areEqual(value,
								true)) {
                            final LiveData[] sources;
							int count = (sources = progressLiveDataArgs).length;
							LiveData active = null;
							int index = 0;

							while (true) {
								if (index >= count) {
                                    break;
                                }

								// The scan stops at the first source whose current value is true;
								// a source with no value yet reads as null and does not count.
								LiveData candidate = sources[index];
								if (Intrinsics.areEqual(candidate.getValue(),
										true)) {
									active = candidate;
									break;
								}

								++index;
							}

							if (active == null) {
								viewModel.getProgressData()
										.setValue(value);
							}
						} else {
							viewModel.getProgressData().setValue(value);
						}

					}

					@Override
                    public Object invoke(Object arg) {
						handle((Boolean) arg);
						return Unit.INSTANCE;
					}
				}

				ProgressCallback observer = new ProgressCallback();
				liveData.observeForever(new FunctionObserver(observer));
			}
		}
    }

    MutableLiveData<Boolean> getProgressData();

    default boolean isLocationEnabled() {
        return ProgressViewModelHelper.isLocationEnabled(this);
    }

    default void mergeProgress(LiveData... progressLiveDataArgs) {
        ProgressViewModelHelper.mergeProgress(this, progressLiveDataArgs);
    }

}
