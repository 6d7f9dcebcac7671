package cn.zalrero.ejj.event;

/**
 * The number of lines in the cart, for the cart tab's badge.
 */
public class UpdateCartCountEvent extends BaseEvent {

    /**
     * Set once in the constructor; subscribers read the field directly.
     */
    public int count;

    public UpdateCartCountEvent(int count) {
        this.count = count;
    }
}
