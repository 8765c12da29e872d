/*
 * Scans an SEI NAL unit payload by payload and forwards the caption bytes of qualifying user-data
 * payloads to every track output; readPayloadSize decodes each type and size, and consumePayload
 * writes the accepted bytes.
 */
package media.cea;

import android.util.Log;

import ads.ParsableByteArray;
import ads.TrackOutput;

public class CeaUtil {
    public static void consumeSei(long timeUs, ParsableByteArray seiBuffer, TrackOutput[] outputs) {
        while (seiBuffer.bytesLeft() > 1) {
            int payloadType = readPayloadSize(seiBuffer);
            int payloadSize = readPayloadSize(seiBuffer);
            int nextPayloadPosition = seiBuffer.position + payloadSize;
            // A size that cannot be read, or one that runs past the buffer, skips the rest of the
            // unit.
            if (payloadSize == -1 || payloadSize > seiBuffer.bytesLeft()) {
                Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPayloadPosition = seiBuffer.limit;
            } else if (payloadType == 4 && payloadSize >= 8) {
                int countryCode = seiBuffer.readUnsignedByte();
                int providerCode = seiBuffer.readUnsignedShort();
                // Provider 49 adds a four-byte identifier that must also match, and provider 47
                // has one extra byte after the data type.
                int userIdentifier = 0;
                if (providerCode == 49) {
                    userIdentifier = seiBuffer.readInt();
                }
                int userDataTypeCode = seiBuffer.readUnsignedByte();
                if (providerCode == 47) {
                    seiBuffer.skipBytes(1);
                }
                boolean messageIsSupportedCeaCaption = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3;
                if (providerCode == 49) {
                    messageIsSupportedCeaCaption &= userIdentifier == 1195456820;
                }
                if (messageIsSupportedCeaCaption) {
                    consumePayload(timeUs, seiBuffer, outputs);
                }
            }
            seiBuffer.setPosition(nextPayloadPosition);
        }
    }

    public static void consumePayload(long timeUs, ParsableByteArray payload, TrackOutput[] outputs) {
        int ccDataHeader = payload.readUnsignedByte();
        if ((ccDataHeader & 64) != 0) {
            payload.skipBytes(1);
            // Bit 64 of the header gates processing, and its low five bits count three-byte
            // entries: header 69 gives 5 entries, 15 bytes.
            int sampleLength = (ccDataHeader & 31) * 3;
            int sampleOffset = payload.position;
            for (TrackOutput output : outputs) {
                // Each output rereads the same bytes from the saved offset.
                payload.setPosition(sampleOffset);
                output.sampleData(payload, sampleLength);
                // -9223372036854775807L marks an unset time
                if (timeUs != -9223372036854775807L) {
                    output.sampleMetadata(timeUs, 1, sampleLength, 0, null);
                }
            }
        }
    }

    public static int readPayloadSize(ParsableByteArray seiBuffer) {
        int payloadSize = 0;
        // Bytes are summed while they equal 255, so FF FF 02 yields 512; running out of bytes
        // before a smaller byte returns -1.
        while (seiBuffer.bytesLeft() != 0) {
            int nextByte = seiBuffer.readUnsignedByte();
            payloadSize += nextByte;
            if (nextByte != 255) {
                return payloadSize;
            }
        }
        return -1;
    }
}
