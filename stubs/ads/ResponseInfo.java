package ads;

/** Stand-in for the ad SDK's response info: a text and a count. */
public class ResponseInfo {
    public String text;
    public int count;
}
