// Stand-in for the STOMP client library (ua.naiksoftware.stomp), which no registry serves. The app only
// declares a field of this type and never calls it, so the stand-in has no members.
package ua.naiksoftware.stomp;

public class StompClient {
}
