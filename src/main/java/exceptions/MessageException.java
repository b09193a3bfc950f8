/*
 * Checked Throwable carrying only a message, outside both Exception and Error.
 */
package exceptions;

public final class MessageException extends Throwable {
    public MessageException(String message) {
        super(message);
    }
}
