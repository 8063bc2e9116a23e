/*
 * Builds a face-detector log event on demand. The constructor stores a flag and an options record.
 * get() copies both into a fresh event builder, picking the event type from the flag and wrapping
 * the options in their own nested builder before the factory creates the event.
 */
package app.facedetect;

import mlkitlogging.FaceDetectorEventBuilder;
import mlkitlogging.FaceDetectorOptionsInfo;
import mlkitlogging.FaceEventType;
import mlkitlogging.LogEvent;
import mlkitlogging.LogEventFactory;
import mlkitlogging.LogEventSupplier;
import mlkitlogging.OptionsEventBuilder;

public final class FaceDetectorOptionsProvider implements LogEventSupplier {

    public final boolean thick;

    public final FaceDetectorOptionsInfo options;

    public FaceDetectorOptionsProvider(boolean thick, FaceDetectorOptionsInfo options) {
        this.thick = thick;
        this.options = options;
    }

    @Override
    public final LogEvent get() {
        boolean thick = this.thick;
        FaceDetectorOptionsInfo options = this.options;

        FaceDetectorEventBuilder faceDetectionProcessor = new FaceDetectorEventBuilder();
        // true selects TYPE_THICK and false selects TYPE_THIN; no other type is possible here.
        faceDetectionProcessor.setEventType(thick ? FaceEventType.TYPE_THICK : FaceEventType.TYPE_THIN);
        OptionsEventBuilder faceOptionsBuilder = new OptionsEventBuilder();
        faceOptionsBuilder.setOptions(options);
        faceDetectionProcessor.setOptionsInfo(faceOptionsBuilder.build());
        return LogEventFactory.create(faceDetectionProcessor);

    }
}
