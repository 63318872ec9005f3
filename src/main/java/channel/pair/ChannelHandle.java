/*
 * Pairs a selectable channel with an arbitrary attachment object in final fields, stored as given
 * without null checks.
 */
package channel.pair;

import java.nio.channels.SelectableChannel;

public final class ChannelHandle {
    public final SelectableChannel channel;
    public final Object attachment;

    public ChannelHandle(SelectableChannel channel, Object attachment) {
        this.channel = channel;
        this.attachment = attachment;
    }
}
