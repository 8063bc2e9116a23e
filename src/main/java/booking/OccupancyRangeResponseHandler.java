/*
 * Callback used by BookingAssetQuery.getList that stores the received occupancy list in a
 * caller-owned ObjectRef for reading after the call.
 */
package booking;

import kotlin.Unit;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.jvm.functions.Function1;

final class OccupancyRangeResponseHandler extends Lambda implements Function1 {

	final ObjectRef result;

	OccupancyRangeResponseHandler(ObjectRef result) {
		super(1);
		this.result = result;
	}

	public final void onOccupancyRangesLoaded(List response) {
		Intrinsics.checkNotNullParameter(response, "response");
		this.result.element = response;
	}

	/**
	 * Casts to List and returns Unit, as Function1 requires.
	 */
	@Override
	public Object invoke(Object value) {
		this.onOccupancyRangesLoaded((List)value);
		return Unit.INSTANCE;
	}
}
