/*
 * Reads a single-track bitstream by sniffing the first page to choose a Flac, Vorbis or Opus
 * StreamReader, then driving that reader through a state machine in read. The reader's state
 * selects the phase: 0 parses header packets, 1 skips to the payload start, 2 seeks or emits
 * payload packets, and 3 marks the end. init must run before read, which asserts the output is
 * set, and seek clears the reader's packet buffer before restarting or starting a granule-based
 * seek. read returns 0 to continue, 1 after storing a seek position, and -1 at the end.
 */
package ads;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

/**
 * Extracts raw bitstream samples and timestamps by parsing or skipping over framing
 * information.
 */
public final class BitstreamExtractor implements Extractor {

  /**
   * Set once read has created the track and wired the reader to it, so that setup runs only on the
   * first read.
   */
  public boolean outputInitialized;
  public ExtractorOutput output;

  /**
   * Null until detectBitstream succeeds; seek does nothing while it is null.
   */
  public StreamReader reader;

  public BitstreamExtractor() {}

  /**
   * Sets the matching stream reader from the first page of the input and returns whether one
   * was found.
   */
   @EnsuresNonNullIf(expression = "streamReader", result = true)
  public final boolean detectBitstream(ExtractorInput inputReader) throws ParserException, EOFException {
    // The header must populate and carry flag bit 2, otherwise no reader is chosen.
    OggPageHeader fileHeader = new OggPageHeader();
    if (!fileHeader.populate(inputReader, true)
        || (fileHeader.type & 2) != 2) {
      return false;
    }
    // Peeks at most 8 body bytes, which covers the longest signature checked below, without
    // consuming input.
    int length = Math.min(fileHeader.bodySize, 8);
    ParsableByteArray packetBuffer =
        new ParsableByteArray(length);
    DefaultExtractorInput byteInput = (DefaultExtractorInput) inputReader;
    byteInput.peekFully(packetBuffer.data, 0, length, false);
    packetBuffer.setPosition(0);
    if (packetBuffer.bytesLeft() >= 5 && packetBuffer.readUnsignedByte() == 127
        && packetBuffer.readUnsignedInt() == 0x464C4143L ) {
      reader = new FlacReader();
      return true;
    }
    // Each check advances the buffer, so the position is rewound before the next one; a
    // ParserException from the Vorbis check is swallowed so that Opus can still be tried.
    packetBuffer.setPosition(0);
    try {
      if (vorbis.VorbisUtil.verifyVorbisHeaderCapturePattern(1, packetBuffer, true)) {
        reader = new VorbisReader();
        return true;
      }
    } catch (ParserException headersException) {
      // Do nothing.
    }
    packetBuffer.setPosition(0);
    boolean isOpus;
    // A body shorter than 8 bytes cannot hold the Opus signature.
    if (packetBuffer.bytesLeft() < 8) {
      isOpus = false;
    } else {
      byte[] signature = new byte[8];
      System.arraycopy(packetBuffer.data, packetBuffer.position, signature, 0, 8);
      packetBuffer.position += 8;
      isOpus = Arrays.equals(signature, OpusReader.OPUS_SIGNATURE);
    }
    if (isOpus) {
      reader = new OpusReader();
      return true;
    }
    return false;
  }

  /***************
   * Extractor implementation
   ***************/

  @Override
  public final void init(ExtractorOutput output) {
    this.output = output;
  }

  @Override
  public final void seek(long position, long timeUs) {
    StreamReader reader = this.reader;
    if (reader != null) {
      // Discards any partly assembled packet so that the next populate starts from the new input
      // position.
      OggPacket oggPacket = reader.oggPacket;
      oggPacket.pageHeader.reset();
      oggPacket.packetArray.reset(0);
      oggPacket.currentSegmentIndex = -1;
      oggPacket.populated = false;
      // A seek to the start restarts the reader, and the flag tells reset whether a seek map is
      // still unset.
      if (position == 0L) {
        reader.reset(!reader.seekMapSet);
      } else if (reader.state != 0) {
        // Converts time to a granule with the sample rate, e.g. 48000 Hz and 2,500,000 us give
        // 120000; while headers are still being read, no seek is started.
        long targetGranule = reader.targetGranule = reader.sampleRate * timeUs / 1000000L;
        reader.oggSeeker.startSeek(targetGranule);
        reader.state = 2;
      }
    }
  }

  @Override
  public final int read(ExtractorInput input, PositionHolder seekPosition)
      throws IOException {
    Assertions.checkStateNotNull(output);
    if (reader == null) {
      if (!detectBitstream(input)) {
        throw ParserException.create("Failed to determine bitstream type", null);
      }
      // Detection only peeked, so the peek position is rewound before the same bytes are parsed.
      input.resetPeekPosition();
    }
    if (!outputInitialized) {
      // Creates the one track (id 0, type 1) and closes the track list before the reader receives
      // its outputs.
      TrackOutput trackOutput = output.track(0, 1);
      output.endTracks();
      StreamReader newReader = reader;
      newReader.extractorOutput = output;
      newReader.trackOutput = trackOutput;
      newReader.reset(true);
      outputInitialized = true;
    }
    StreamReader streamReader = reader;
    Assertions.checkStateNotNull(streamReader.trackOutput);
    int state = streamReader.state;
    if (state == 0) {
      while (streamReader.oggPacket.populate(input)) {
        long position = input.getPosition();
        long payloadStart = streamReader.payloadStartPosition;
        // A nonzero distance here later tells state 2 that a packet is already buffered and must
        // not be read again.
        streamReader.lengthOfReadPacket = position - payloadStart;
        // readHeaders returns true while more header packets follow, and each one moves the
        // payload start to the current input position.
        if (streamReader.readHeaders(streamReader.oggPacket.packetArray, payloadStart, streamReader.setupData)) {
          streamReader.payloadStartPosition = input.getPosition();
          continue;
        }
        Format format = (Format) streamReader.setupData.format;
        streamReader.sampleRate = format.sampleRate;
        if (!streamReader.formatSet) {
          streamReader.trackOutput.format(format);
          streamReader.formatSet = true;
        }
        OggSeeker setupSeeker = (OggSeeker) streamReader.setupData.oggSeeker;
        // Uses the seeker built from the headers if there is one, an unseekable one when the
        // length is unknown (-1), and otherwise a default seeker over the range from the payload
        // start to the input end.
        if (setupSeeker != null) {
          streamReader.oggSeeker = setupSeeker;
        } else if (input.getLength() == -1L) {
          streamReader.oggSeeker = new seeking.UnseekableOggSeeker();
        } else {
          OggPageHeader pageHeader = streamReader.oggPacket.pageHeader;
          boolean isLastPage = (pageHeader.type & 4) != 0;
          streamReader.oggSeeker = new DefaultOggSeeker(streamReader, streamReader.payloadStartPosition, input.getLength(),
              pageHeader.headerSize + pageHeader.bodySize, pageHeader.granulePosition, isLastPage);
        }
        streamReader.state = 2;
        OggPacket oggPacket = streamReader.oggPacket;
        ParsableByteArray packetArray = oggPacket.packetArray;
        byte[] data = packetArray.data;
        // Resizes the buffer's array to 65025 bytes, or to the limit if that is larger, keeping
        // the content up to the limit; an array of exactly 65025 bytes is left alone.
        if (data.length == 65025) {
          return 0;
        }
        packetArray.reset(Arrays.copyOf(data, Math.max(65025, packetArray.limit)), oggPacket.packetArray.limit);
        return 0;
      }
    } else {
      if (state == 1) {
        // Skips payloadStart bytes from the current position, cast to int, then moves on to
        // payload reading.
        long payloadStart = streamReader.payloadStartPosition;
        ((DefaultExtractorInput) input).skipFully((int) payloadStart, false);
        streamReader.state = 2;
        return 0;
      }
      if (state != 2) {
        return -1;
      }
      // A nonnegative result is a byte position to seek to, -1 means keep reading, and lower
      // values carry a granule, e.g. -5 reports 3 to onSeekProcessed.
      long seekResult = streamReader.oggSeeker.read(input);
      if (seekResult >= 0L) {
        seekPosition.position = seekResult;
        return 1;
      }
      if (seekResult < -1L) {
        streamReader.onSeekProcessed(-(seekResult + 2L));
      }
      // The seek map is published only once, after the seeker's first read has finished.
      if (!streamReader.seekMapSet) {
        SeekMap seekMap = streamReader.oggSeeker.createSeekMap();
        Assertions.checkStateNotNull(seekMap);
        streamReader.extractorOutput.seekMap(seekMap);
        streamReader.seekMapSet = true;
      }
      if (streamReader.lengthOfReadPacket > 0L || streamReader.oggPacket.populate(input)) {
        streamReader.lengthOfReadPacket = 0L;
        ParsableByteArray payload = streamReader.oggPacket.packetArray;
        long granulesInPacket = streamReader.preparePayload(payload);
        if (granulesInPacket >= 0L) {
          long currentGranule = streamReader.currentGranule;
          // After a seek, packets that end before the target granule are dropped; resetting the
          // target to -1 lets every later packet with a nonnegative count through.
          if (currentGranule + granulesInPacket >= streamReader.targetGranule) {
            // Timestamp of the packet's first granule, e.g. granule 96000 at 48000 Hz gives
            // 2,000,000 us.
            long timeUs = currentGranule * 1000000L / streamReader.sampleRate;
            streamReader.trackOutput.sampleData(payload, payload.limit, 0);
            streamReader.trackOutput.sampleMetadata(timeUs, 1, payload.limit, 0, null);
            streamReader.targetGranule = -1L;
          }
        }
        // Advanced even for packets that were not written, so the granule count stays in step with
        // the stream.
        streamReader.currentGranule += granulesInPacket;
        return 0;
      }
    }
    // Reached when header or payload input runs out; state 3 makes every later read return -1.
    streamReader.state = 3;
    return -1;
  }

  @Override
  public final boolean sniff(ExtractorInput input) throws EOFException {
    // Only a ParserException is turned into false; an EOFException still propagates.
    try {
      return detectBitstream(input);
    } catch (ParserException e) {
      // Parse likely failed due to not finding a valid bitstream sample, so it's not valid.
      return false;
    }
  }

}
