/*
 * Appends a string, a long and another string to a builder, in that order.
 */
package app.text;

public final class StringAppender {

    public static void appendAll(StringBuilder builder, String part1,long part2,String part3) {
        builder.append(part1);
        builder.append(part2);
        builder.append(part3);

    }



}
