package ads;

import java.io.IOException;

/** Stand-in for the media player's Ogg packet: its page header, packet bytes and segment state. */
public class OggPacket {
    public final OggPageHeader pageHeader = new OggPageHeader();
    public final ParsableByteArray packetArray = new ParsableByteArray(0);
    public int currentSegmentIndex = -1;
    public boolean populated;

    /**
     * Always reports the end of input, whereas the real packet reads the next packet and returns
     * true when it gets one.
     */
    public boolean populate(ExtractorInput input) throws IOException {
        return false;
    }
}
