package result;

/** Stand-in for Play services' connection result. */
public final class ConnectionStatus {
}
