package ads;

import java.io.IOException;

/** Stand-in for the media player's Ogg stream reader: its state, packet, seeker and outputs. */
public class StreamReader {
    public final OggPacket oggPacket = new OggPacket();
    public final SetupData setupData = new SetupData();
    public ExtractorOutput extractorOutput;
    public TrackOutput trackOutput;
    public OggSeeker oggSeeker;
    public int state;
    public boolean seekMapSet;
    public boolean formatSet;
    public long sampleRate;
    public long targetGranule;
    public long currentGranule;
    public long payloadStartPosition;
    public long lengthOfReadPacket;

    /**
     * Changes nothing; ExoPlayer's reset sets the state and clears the granules.
     */
    public void reset(boolean headerData) {
    }

    public boolean readHeaders(ParsableByteArray packet, long position, SetupData setupData) throws IOException {
        return false;
    }

    public long preparePayload(ParsableByteArray packet) {
        return -1L;
    }

    public void onSeekProcessed(long currentGranule) {
    }

    /** What the headers set up: the format and, when the reader has one, its own seeker. */
    public static class SetupData {
        public Object format;
        public Object oggSeeker;
    }
}
