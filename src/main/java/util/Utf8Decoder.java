/*
 * Argument checks that throw with an optional message, plus decoders that validate one UTF-8
 * sequence of two, three or four bytes and write the result into a char array, throwing
 * InvalidProtocolBufferException on malformed input. Bytes are signed here, so continuation bytes
 * 0x80 to 0xBF appear as -128 to -65.
 */
package util;

import ads.InvalidProtocolBufferException;

public final class Utf8Decoder {
   public static void requireTrue(boolean expression, Object message) {
      if(!expression) {
         throw new IllegalArgumentException(String.valueOf(message));
      }
   }

   public static int requireNonNegative(int value) {
      if(value < 0) {
         throw new IllegalArgumentException();
      }
      return value;
   }

   public static int requireNonNegativeMessage(int value, String message) {
      if(value < 0) {
         throw new IllegalArgumentException(message);
      }
      return value;
   }

   public static Object requireNotNull(Object reference, Object message) {
      if(reference == null) {
         throw new NullPointerException(String.valueOf(message));
      }
      return reference;
   }

   public static void requireState(boolean expression, String message) {
      if(!expression) {
         throw new IllegalStateException(message);
      }
   }

   public static boolean isAsciiByte(byte b) {
      return b >= 0;
   }

   public static void decodeTwoByteUtf8(byte b1, byte b2, char[] chars, int index) throws InvalidProtocolBufferException {
      // -62 is 0xC2; lead bytes 0xC0 and 0xC1 could only give overlong encodings and are rejected.
      if(b1 >= -62 && !isNotContinuationByte(b2)) {
         chars[index] = (char)((b1 & 31) << 6 | b2 & 63);
      } else {
         throw InvalidProtocolBufferException.invalidUtf8();
      }
   }

   public static void decodeThreeByteUtf8(byte b1, byte b2, byte b3, char[] chars, int index) throws InvalidProtocolBufferException {
      if(!isNotContinuationByte(b2)) {
         // After lead 0xE0 the second byte must be at least 0xA0 to avoid overlong forms; after
         // lead 0xED it must be below 0xA0, which keeps out the surrogate range U+D800 to U+DFFF.
         if(b1 == -32 && b2 < -96) {
            throw InvalidProtocolBufferException.invalidUtf8();
         }

         if(b1 == -19 && b2 >= -96) {
            throw InvalidProtocolBufferException.invalidUtf8();
         }

         if(!isNotContinuationByte(b3)) {
            chars[index] = (char)((b1 & 15) << 12 | (b2 & 63) << 6 | b3 & 63);
            return;
         }
      }

      throw InvalidProtocolBufferException.invalidUtf8();
   }

   public static void decodeFourByteUtf8(byte b1, byte b2, byte b3, byte b4, char[] chars, int index) throws InvalidProtocolBufferException {
      // The shift test accepts only lead and second bytes that give U+10000 to U+10FFFF: lead 0xF0
      // with second byte 0x80 and lead 0xF4 with second byte 0x90 both give a nonzero result and
      // are rejected.
      if(!isNotContinuationByte(b2) && (b2 + 112 + (b1 << 28)) >> 30 == 0 && !isNotContinuationByte(b3) && !isNotContinuationByte(b4)) {
         int codePoint = (b1 & 7) << 18 | (b2 & 63) << 12 | (b3 & 63) << 6 | b4 & 63;
         // 55232 is 0xD800 minus 0x10000>>10. U+1F600 gives 0xD83D at chars[index] and 0xDE00 at
         // chars[index + 1], so the caller needs room for two chars.
         chars[index] = (char)(55232 + (codePoint >>> 10));
         chars[index + 1] = (char)(Character.MIN_LOW_SURROGATE + (codePoint & 1023));
      } else {
         throw InvalidProtocolBufferException.invalidUtf8();
      }
   }

   public static boolean isNotContinuationByte(byte b) {
      return b > -65;
   }
}
