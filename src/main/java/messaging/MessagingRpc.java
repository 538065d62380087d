package messaging;

/** The messaging registration call; its response bundle is read by n_2.then. */
public class MessagingRpc {
}
