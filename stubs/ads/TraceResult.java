package ads;

/** Stand-in for the ad SDK's parsed stack-trace result: a value and an optional flag. */
public final class TraceResult {
    public String value;
    public boolean hasFlag;
    public Boolean flag;

    public TraceResult(String result) {
        this.value = result;
    }
}
