/*
 * Keeps a deque of pooled HTTP connections and closes idle ones from a background cleanup loop.
 * cleanupRunnable, meant to run on EXECUTOR, locks the pool and uses pruneAndGetAllocationCount to
 * count each connection's live stream allocations. It then either closes the longest-idle
 * connection and rescans at once, or waits on the pool's monitor until the next connection could
 * expire. The deque and cleanupRunning are read and changed inside that monitor, and a notify on
 * the pool ends a wait early. When the pool holds no connections, the loop clears cleanupRunning
 * and returns.
 */
package app.pool;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RouteDatabase;
import okhttp3.internal.connection.StreamAllocation;
import okhttp3.internal.platform.Platform;

public final class ConnectionPool {
    /**
     * Core size 0 with a SynchronousQueue means each task gets a free thread or a new one, and
     * idle threads end after 60 seconds.
     */
    public static final Executor EXECUTOR = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue(), Util.threadFactory("OkHttp ConnectionPool", true));
    public final Runnable cleanupRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            while (true) {
                long now = System.nanoTime();
                // -1 stops the cleanup loop; 0 means a connection was evicted and the pool is checked again at once
                long waitNanos;
                cleanup:
                {
                    RealConnection evictableConnection = null;
                    synchronized (ConnectionPool.this) {
                        int idleConnectionCount = 0;
                        int inUseConnectionCount = 0;
                        long longestIdleDurationNs = Long.MIN_VALUE;
                        // Each connection is counted as in use if it still has a live allocation,
                        // and as idle otherwise.
                        for (RealConnection connection : connections) {
                            if (pruneAndGetAllocationCount(connection, now) > 0) {
                                inUseConnectionCount++;
                            } else {
                                idleConnectionCount++;
                                long idleDurationNs = now - connection.idleAtNanos;
                                // Starting from Long.MIN_VALUE makes the first idle connection the
                                // candidate; the strict comparison keeps the earlier one in deque
                                // order when two are equally old.
                                if (idleDurationNs > longestIdleDurationNs) {
                                    evictableConnection = connection;
                                    longestIdleDurationNs = idleDurationNs;
                                }
                            }
                        }
                        // Eviction happens when the oldest idle connection has reached
                        // keepAliveNanos or when there are more than maxIdleConnections idle ones.
                        // With six fresh idle connections, 6 > 5, so the oldest is closed even
                        // though none has expired.
                        if (longestIdleDurationNs < keepAliveNanos && idleConnectionCount <= maxIdleConnections) {
                            if (idleConnectionCount > 0) {
                                // Sleeps just until the oldest idle connection expires: with a 300
                                // s keep-alive and 100 s of idle time, it waits 200 s.
                                waitNanos = keepAliveNanos - longestIdleDurationNs;
                            } else if (inUseConnectionCount > 0) {
                                // Only busy connections remain, so no connection can expire sooner
                                // than a full keep-alive from now.
                                waitNanos = keepAliveNanos;
                            } else {
                                cleanupRunning = false;
                                waitNanos = -1L;
                            }
                            break cleanup;
                        }
                        // The connection leaves the deque under the lock, and its socket is closed
                        // after the lock is released, so a slow close does not block other users
                        // of the pool.
                        connections.remove(evictableConnection);
                    }
                    Util.closeQuietly(evictableConnection.socket());
                    waitNanos = 0L;
                }
                if (waitNanos == -1) {
                    return;
                }
                if (waitNanos > 0) {
                    // Object.wait takes milliseconds plus extra nanoseconds. For example,
                    // 1,500,000 ns splits into 1 ms and 500,000 ns.
                    long ms = waitNanos / 1000000;
                    long ns = waitNanos - (1000000 * ms);
                    synchronized (ConnectionPool.this) {
                        try {
                            // wait releases the pool monitor while sleeping. An interrupt is
                            // ignored and the loop simply rescans.
                            ConnectionPool.this.wait(ms, (int) ns);
                        } catch (InterruptedException unused) {
                        }
                    }
                }
            }
        }
    };
    public boolean cleanupRunning;
    public final Deque<RealConnection> connections;
    public final long keepAliveNanos;
    public final int maxIdleConnections;
    public final RouteDatabase routeDatabase;

    public ConnectionPool() {
        this.connections = new ArrayDeque();
        this.routeDatabase = new RouteDatabase();
        this.maxIdleConnections = 5;
        this.keepAliveNanos = TimeUnit.MINUTES.toNanos(5L);
    }

    /**
     * Returns how many stream allocations on the connection are still reachable, and drops any
     * whose referent has been collected. Each dropped reference is logged as a leak with the call
     * stack it recorded, and the connection is barred from new streams.
     */
    public final int pruneAndGetAllocationCount(RealConnection realConnection, long now) {
        List<Reference<StreamAllocation>> list = realConnection.allocations;
        int i = 0;
        while (i < list.size()) {
            Reference<StreamAllocation> reference = list.get(i);
            // Only a live reference moves i forward. After a removal, the next element has shifted
            // into slot i.
            if (reference.get() != null) {
                i++;
            } else {
                StreamAllocation.StreamAllocationReference streamAllocationReference = (StreamAllocation.StreamAllocationReference) reference;
                StringBuilder builder = new StringBuilder("A connection to ");
                builder.append(realConnection.route().address().url());
                builder.append(" was leaked. Did you forget to close a response body?");
                String message = builder.toString();
                Platform.get().logCloseableLeak(message, streamAllocationReference.callStackTrace);
                list.remove(i);
                realConnection.noNewStreams = true;
                if (list.isEmpty()) {
                    // Backdating idleAtNanos by a full keep-alive makes the cleanup loop treat
                    // this connection as already expired, so the next pass closes it.
                    realConnection.idleAtNanos = now - this.keepAliveNanos;
                    return 0;
                }
            }
        }
        return list.size();
    }
}
