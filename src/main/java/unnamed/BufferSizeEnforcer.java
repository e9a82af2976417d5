/*
 * Runnable that refills an ObjectPool's free pool to maxSize once it falls below minSize, and
 * polls surplus items off when it holds more than maxSize.
 */
package unnamed;

public class BufferSizeEnforcer implements Runnable {
    public final ObjectPool owner;

    public BufferSizeEnforcer(ObjectPool owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        int freeItemsLeft = this.owner.pool.size();

        if (freeItemsLeft < this.owner.minSize) {
            // Refills to maxSize, not minSize: with min 2, max 8 and 1 free item, 7 objects are
            // created.
            int need = this.owner.maxSize - freeItemsLeft;
            for (int i = 0; i < need; i++) {
                this.owner.pool.add(this.owner.createObject());
            }
        } else
        if (freeItemsLeft > this.owner.maxSize) {
            int overrun = freeItemsLeft - this.owner.maxSize;
            for (int i = 0; i < overrun; i++) {
                this.owner.pool.poll();
            }
        }
    }
}
