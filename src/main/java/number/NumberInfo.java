package number;

/**
 * What the number database tells of a number's prefix: its operator and its state.
 */
public class NumberInfo {
    public String operator;
    public String state;
}
