/*
 * Handler base whose subclasses decide which messages are worth keeping while paused and how to
 * process the rest. Pausing means setting the paused field; flushQueue both resumes handling and
 * replays what was kept.
 */
package app.view;

import android.os.Handler;
import android.os.Message;

import java.util.Vector;

// While paused, messages accepted by shouldQueue are held and replayed by flushQueue.
public abstract class MessageQueueHandler extends Handler {
    public boolean paused;
    public final Vector<Message> queue = new Vector<>();

    public abstract void processMessage(Message message);

    public abstract boolean shouldQueue(Message message);

    public final void flushQueue() {
        this.paused = false;
        // Kept messages are re-sent oldest first and pass through handleMessage again later, so if
        // paused is set again before they arrive they are queued once more.
        while (this.queue.size() > 0) {
            Message elementAt = this.queue.elementAt(0);
            this.queue.removeElementAt(0);
            sendMessage(elementAt);
        }
    }

    public final void handleMessage(Message message) {
        if (this.paused) {
            if (shouldQueue(message)) {
                // The Looper recycles the incoming message after handleMessage returns, so a copy
                // is queued rather than the original.
                Message message2 = new Message();
                message2.copyFrom(message);
                this.queue.add(message2);
                return;
            }
            // While paused, a message that shouldQueue rejects is dropped for good.
            return;
        }
        processMessage(message);
    }
}
