/*
 * Media helpers: ID3 metadata peeking, seek-table parsing from a byte block, MIME type
 * classification, tracing that is active only on API 18 and later, and short identity strings for
 * objects. Its b method casts its argument to vm and calls M on it.
 */
package util;

import android.os.Trace;

import ads.ExtractorInput;
import ads.Id3Decoder;
import ads.Id3Peeker;
import ads.Metadata;
import ads.ParsableByteArray;
import ads.PlatformInfo;
import ads.rr0;
import ads.SeekTable;
import ads.so1;
import ads.vm;

import java.util.Arrays;

public class MediaUtils implements rr0, so1 {
    public static final rr0 instance
            = new MediaUtils();
    public static final int[] channelConfigs = {1, 2, 2, 2, 2, 3, 3, 4,
            4, 5, 6, 6, 6, 7, 8, 8};
    public static final int[] sampleRates = {-1, 8000, 16000, 32000, -1, -1, 11025, 22050,
            44100, -1, -1, 12000, 24000, 48000, -1, -1};
    public static final int[] bitrates = {64, 112, 128, 192, 224, 256, 384, 448,
            512, 640, 768, 896, 1024, 1152, 1280, 1536, 1920, 2048,
            2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680};

    public static Metadata parseMedia(ExtractorInput input, boolean disableFilter) {
        Id3Decoder.FramePredicate filter;
        if (disableFilter) {
            filter = null;
        } else {
            filter = Id3Decoder.NO_FRAMES_PREDICATE;
        }

        Metadata metadata = new Id3Peeker().peekId3Data(input, filter);
        // A result with no entries is reported as null, so callers need to test only for null.
        return metadata != null && metadata.entries.length != 0 ? metadata : null;
    }

    public static SeekTable readSeekTable(ParsableByteArray data) {
        data.skipBytes(1);
        int length = data.readUnsignedInt24();
        long endPosition = (long) data.position + (long) length;
        // Each seek point takes 18 bytes: an 8-byte sample number, an 8-byte offset and 2 skipped
        // bytes. A length of 40 gives 2 points, and the 4 bytes left over are skipped at the end.
        int pointCount = length / 18;
        long[] sampleNumbers = new long[pointCount];
        long[] offsets = new long[pointCount];
        int i = 0;

        while (i < pointCount) {
            long sampleNumber = data.readLong();
            // A sample number of -1 ends the table early, and the arrays are cut down to the
            // points read so far.
            if (sampleNumber == -1L) {
                sampleNumbers = Arrays.copyOf(sampleNumbers, i);
                offsets = Arrays.copyOf(offsets, i);
                break;
            }

            sampleNumbers[i] = sampleNumber;
            offsets[i] = data.readLong();
            data.skipBytes(2);
            ++i;
        }

        // Skips whatever remains, so the reader always ends just past the block however many
        // points were read.
        data.skipBytes((int) (endPosition - (long) data.position));
        return new SeekTable(sampleNumbers, offsets);
    }

    public static void appendObjectId(Object object, StringBuilder builder) {
        String text;
        if (object == null) {
            text = "null";
            builder.append(text);
        } else {
            String name;
            name = object.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the part of the full name after the
            // last dot is used instead.
            if (name.length() <= 0) {
                name = object.getClass().getName();
                int lastDot = name.lastIndexOf('.');
                if (lastDot > 0) {
                    name = name.substring(lastDot + 1);
                }
            }

            builder.append(name);
            // Appends the name, '{' and the identity hash in hex, such as "Foo{1b6d3586"; the
            // brace is not closed here.
            builder.append('{');
            text = Integer.toHexString(System.identityHashCode(object));
            builder.append(text);
        }
    }

    public static void beginTrace(String sectionName) {
        // android.os.Trace exists only from API 18, so on older versions both trace calls do
        // nothing.
        if (PlatformInfo.sdkInt >= 18) {
            Trace.beginSection(sectionName);
        }
    }

    public static boolean isAudioMimeType(String mimeType) {
        return "audio".equals(getMimeTypeTopLevel(mimeType));
    }

    public static void endTrace() {
        if (PlatformInfo.sdkInt >= 18) {
            Trace.endSection();
        }
    }

    public static boolean isVideoMimeType(String mimeType) {
        return "video".equals(getMimeTypeTopLevel(mimeType));
    }

    public static String getMimeTypeTopLevel(String mimeType) {
        String result;
        if (mimeType == null) {
            result = null;
        } else {
            // "video/mp4" gives "video", a null type gives null, and a type with no slash throws.
            int slash = mimeType.indexOf('/');
            if (slash == -1) {
                if (mimeType.length() != 0) {
                    result = "Invalid mime type: ".concat(mimeType);
                } else {
                    result = "Invalid mime type: ";
                }
                throw new IllegalArgumentException(result);
            }

            result = mimeType.substring(0, slash);
        }

        return result;
    }

    @Override
    public void b(Object target) {
        ((vm) target).M();
    }
}
