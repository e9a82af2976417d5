/*
 * Keeps a free list of reusable blocks, guarded by the class lock. recycle pushes a detached block
 * onto a singly linked stack and obtain pops one, allocating a new block when the stack is empty.
 * Each pooled block counts 8192 against a 65536 cap, so eight blocks fill it.
 */
package unnamed;

public final class BlockPool {

    public static PooledBlock poolHead;
    public static long poolSize;

    public static void recycle(PooledBlock pooledBlock) {
        if (pooledBlock.next != null || pooledBlock.prev != null) {
            throw new IllegalArgumentException();
        }
        // Shared blocks are never pooled and are returned from without any change.
        if (pooledBlock.shared) {
            return;
        }
        synchronized (BlockPool.class) {
            if (poolSize + 8192L > 65536L) {
                return; // Pool is full.
            }
            poolSize += 8192L;
            pooledBlock.next = poolHead;
            // Bounds are reset so a block handed out by obtain starts empty.
            pooledBlock.limit = 0;
            pooledBlock.pos = 0;
            poolHead = pooledBlock;
        }
    }

    public static PooledBlock obtain() {
        synchronized (BlockPool.class) {
            if (poolHead != null) {
                PooledBlock result = poolHead;
                poolHead = result.next;
                result.next = null;
                poolSize -= 8192L;
                return result;
            }
        }
        return new PooledBlock(); // Pool is empty, create a new one.
    }
}
