/*
 * Static helpers gathered in one class: RxJava-style subscription and drain primitives (scalar
 * Callable fast paths, a queue drain loop, a serialized emitter over a shared AtomicInteger and
 * AtomicThrowable, request accounting on AtomicLong), ad-session state checks, a JSON variant
 * parser, a persisted most-recent-first history list, Chinese script conversion and small Android
 * helpers. The Rx helpers keep no state of their own. Callers pass in the counters, queues and
 * disposables that tie them together, and the emitter methods only work when every caller uses the
 * same counter for one downstream Observer. The history methods share one preference key:
 * addToHistory loads, reorders and trims the list, then saveHistory writes it back.
 */
package app.analytics;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import admeasurement.SessionConfig;
import admeasurement.TrackedView;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import com.flurry.sdk.ConfigItem;
import com.iab.omid.library.tradplus.adsession.Owner;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.ObservableQueueDrain;
import i18n.ChineseConverter;
import app.config.DefaultSortOrder;
import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.BlockingObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.maybe.MaybeToObservable;
import io.reactivex.internal.operators.single.SingleToObservable;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.NotificationLite;
import org.jetbrains.annotations.NotNull;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.fuseable.SimpleQueue;
import io.reactivex.internal.fuseable.SimplePlainQueue;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.MaybeSource;
import io.reactivex.SingleSource;
import io.reactivex.Observer;
import io.reactivex.ObservableSource;
import app.util.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Map;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Result;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppUtils {

    public static boolean loggingEnabled;
    public static boolean debugEnabled;

    /**
     * Routes the violation to the global RxJava error handler instead of throwing, so the caller's
     * subscribe call returns normally.
     */
    public static void reportDoubleSubscription(@NonNull Class<?> cls) {
        RxJavaPlugins.onError(new ProtocolViolationException("It is not allowed to subscribe with a(n) " + cls.getName() + " multiple times. Please create a fresh instance of " + cls.getName() + " and subscribe that to the target source instead."));
    }

    /**
     * Logs at error level under the caller's tag with a fixed prefix prepended.
     */
    public static void logError(String tag, String message, Throwable th) {
        Log.e("agentweb-".concat(tag), message, th);
    }

    /**
     * Blocks the calling thread until the source terminates or the thread is interrupted, and
     * delivers each callback on this thread through blockingSubscribe; the null checks fail before
     * anything subscribes.
     */
    public static <T> void subscribeWithCallbacks(@NonNull ObservableSource<? extends T> source, @NonNull Consumer<? super T> onNext, @NonNull Consumer<? super Throwable> onError, @NonNull Action onComplete) {
        Objects.requireNonNull(onNext, "onNext is null");
        Objects.requireNonNull(onError, "onError is null");
        Objects.requireNonNull(onComplete, "onComplete is null");
        blockingSubscribe(source, new LambdaObserver(onNext, onError, onComplete, Functions.emptyConsumer()));
    }

    /**
     * Scalar fast path: returns false when obj is not a Callable, so the caller can fall back to a
     * normal subscription; otherwise it always returns true after fully handling the observer. A
     * null value from call() completes the observer without invoking the mapper. An exception from
     * call() or the mapper is signalled as onError once fatal errors have been rethrown.
     */
    public static <T> boolean subscribeCallableCompletable(@NonNull Object obj, @NonNull Function<? super T, ? extends CompletableSource> mapper, @NonNull CompletableObserver observer) {
        if (!(obj instanceof Callable)) {
            return false;
        }
        Callable<? extends T> callable = (Callable) obj;
        CompletableSource source = null;
        try {
            Object call = callable.call();
            if (call != null) {
                Object apply = mapper.apply((T) call);
                Objects.requireNonNull(apply, "The mapper returned a null CompletableSource");
                source = (CompletableSource) apply;
            }
        } catch (Throwable th) {
            // Fatal JVM errors propagate here instead of reaching the observer.
            rethrowFatal(th);
            EmptyDisposable.error(th, observer);
            return true;
        }
        if (source == null) {
            EmptyDisposable.complete(observer);
            return true;
        }
        source.subscribe(observer);
        return true;
    }

    /**
     * Same Callable fast path as subscribeCallableCompletable, but the mapped MaybeSource is
     * bridged into the Observer through MaybeToObservable, so a success arrives as onNext followed
     * by onComplete.
     */
    public static <T, R> boolean subscribeCallableMaybe(@NonNull Object obj, @NonNull Function<? super T, ? extends MaybeSource<? extends R>> mapper, @NonNull Observer<? super R> observer) {
        if (!(obj instanceof Callable)) {
            return false;
        }
        Callable<? extends T> callable = (Callable) obj;
        MaybeSource source = null;
        try {
            Object call = callable.call();
            if (call != null) {
                Object apply = mapper.apply((T) call);
                Objects.requireNonNull(apply, "The mapper returned a null MaybeSource");
                source = (MaybeSource) apply;
            }
        } catch (Throwable th) {
            rethrowFatal(th);
            EmptyDisposable.error(th, observer);
            return true;
        }
        if (source == null) {
            EmptyDisposable.complete(observer);
            return true;
        }
        source.subscribe(MaybeToObservable.create(observer));
        return true;
    }

    /**
     * Same pattern for a SingleSource, bridged into the Observer through SingleToObservable.
     */
    public static <T, R> boolean subscribeCallableSingle(@NonNull Object obj, @NonNull Function<? super T, ? extends SingleSource<? extends R>> mapper, @NonNull Observer<? super R> observer) {
        if (!(obj instanceof Callable)) {
            return false;
        }
        Callable<? extends T> callable = (Callable) obj;
        SingleSource rxSingle = null;
        try {
            Object call = callable.call();
            if (call != null) {
                Object apply = mapper.apply((T) call);
                Objects.requireNonNull(apply, "The mapper returned a null SingleSource");
                rxSingle = (SingleSource) apply;
            }
        } catch (Throwable th) {
            rethrowFatal(th);
            EmptyDisposable.error(th, observer);
            return true;
        }
        if (rxSingle == null) {
            EmptyDisposable.complete(observer);
            return true;
        }
        rxSingle.subscribe(SingleToObservable.create(observer));
        return true;
    }

    /**
     * Reads a version-title system property and returns true when its text after the first
     * character parses as an integer of at least 6; e.g. "V12" gives 12 and true, "V5" gives
     * false. Missing, empty or non-numeric values give false.
     */
    public static boolean isXiaomiMiui() {
        String systemProperty;
        String str = "";
        if (TextUtils.isEmpty(getSystemProperty("ro.xiaomiUI.ui.version.title", str))) {
            systemProperty = str;
        } else {
            systemProperty = getSystemProperty("ro.xiaomiUI.ui.version.title", str);
        }
        if (systemProperty.isEmpty()) {
            return false;
        }
        try {
            // substring(1) drops the leading character; a one-character value leaves "" and lands
            // in the NumberFormatException branch.
            if (Integer.valueOf(systemProperty.substring(1)).intValue() >= 6) {
                return true;
            }
            return false;
        } catch (NumberFormatException unused) {
            return false;
        }
    }

    /**
     * Returns null when "variants" is absent or not an array; otherwise it returns a list with one
     * Variant per object entry and skips non-object entries.
     */
    @Nullable
    public static List<Variant> parseVariants(@NonNull JSONObject jSONObject) {
        JSONArray optJSONArray = jSONObject.optJSONArray("variants");
        if (optJSONArray == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < optJSONArray.length(); i++) {
            JSONObject optJSONObject = optJSONArray.optJSONObject(i);
            if (optJSONObject != null) {
                // Document instances are kept in the static Document.byName map, so variants
                // naming the same document share one instance across this and later calls; a
                // missing "document" key falls back to the default document's name.
                String optString = optJSONObject.optString("document", Document.DEFAULT.name);
                Map<String, Document> documents = Document.byName;
                Document document;
                if (documents.containsKey(optString)) {
                    document = documents.get(optString);
                } else {
                    document = new Document(optString);
                    documents.put(optString, document);
                }
                Variant variant = new Variant(document);
                variant.id = optJSONObject.optInt("id");
                variant.version = optJSONObject.optInt("version");
                variant.json = optJSONObject;
                JSONArray itemsJson = optJSONObject.optJSONArray("items");
                if (itemsJson != null) {
                    for (int j = 0; j < itemsJson.length(); j++) {
                        JSONObject itemJson = itemsJson.optJSONObject(j);
                        if (itemJson != null) {
                            // Items without a "name" are dropped; named items are stored keyed by
                            // that name.
                            String itemName = itemJson.optString("name", null);
                            if (itemName != null) {
                                variant.items.put(itemName, new ConfigItem(itemJson));
                            }
                        }
                    }
                }
                arrayList.add(variant);
            }
        }
        return arrayList;
    }

    /**
     * Precondition for session events: the session must be started and not yet finished, and each
     * failing case throws its own IllegalStateException.
     */
    public static void checkSessionStarted(@NonNull TrackedView trackedView) {
        if (!trackedView.started) {
            throw new IllegalStateException("AdSession is not started");
        } else if (trackedView.finished) {
            throw new IllegalStateException("AdSession is finished");
        }
    }

    /**
     * Returns false when no application context is available yet, and also when the permission is
     * denied to both the caller and this app.
     */
    public static boolean hasPermission(String str) {
        Context context = AppContext.context;
        if (context == null || context.checkCallingOrSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * Null or empty input returns "" without touching the converter; otherwise text goes through
     * the zh_tw converter when DefaultSortOrder.isTraditional() is true, else through the zh_cn
     * one.
     */
    public static String localize(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        if (DefaultSortOrder.isTraditional()) {
            return ChineseConverter.getInstance().forLocale("zh_tw").convert(str);
        }
        return localizeZhCn(str);
    }

    public static void checkSessionNotFinished(@NonNull TrackedView trackedView) {
        if (trackedView.finished) {
            throw new IllegalStateException("AdSession is finished");
        }
    }

    /**
     * Created lazily by computeSnappedValue and then reused; English symbols with a '.' separator
     * keep the formatted text parseable by Float.parseFloat in any device locale.
     */
    public static DecimalFormat decimalFormat;

    /**
     * Converts a touch x coordinate into a rating value. The fraction across the star view is
     * rounded to two decimals, snapped to the nearest multiple of stepSize, and then offset by the
     * star index. Example: left 0, width 100, f 37 and stepSize 0.5 give 0.37, then round(0.74) =
     * 1 and 0.5; with tag 3 the result is 3 - (1 - 0.5) = 2.5.
     */
    public static float computeSnappedValue(com.jaltelio.novelmax.views.rateviews.StarView starView, float stepSize, @NonNull float f) {
        if (decimalFormat == null) {
            DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.ENGLISH);
            decimalFormatSymbols.setDecimalSeparator('.');
            decimalFormat = new DecimalFormat("#.##", decimalFormatSymbols);
        }
        String format = decimalFormat.format((f - starView.getLeft()) / starView.getWidth());
        float parseFloat = Float.parseFloat(format);
        float round = Math.round(parseFloat / stepSize);
        float snapped = round * stepSize;
        // The view's tag holds its 1-based star index
        String formatted = decimalFormat.format(((Integer) starView.getTag()).intValue() - (1.0f - snapped));
        return Float.parseFloat(formatted);
    }

    /**
     * Decides whether the drain loop must stop, and emits the terminal event when one is due.
     * Returns true on cancellation, after clearing the queue and disposing, or once done and the
     * terminal signal has been sent. Returns false while items may still be delivered. With
     * delayError, a stored error waits until the queue is empty; without it, the error is emitted
     * at once and pending items are discarded.
     */
    public static <T, U> boolean drainDone(boolean done, boolean empty, Observer<?> observer, boolean delayError, SimpleQueue<?> queue, Disposable disposable, ObservableQueueDrain drain) {
        if (drain.cancelled()) {
            queue.clear();
            disposable.dispose();
            return true;
        } else if (!done) {
            return false;
        } else {
            // In delay-error mode, remaining queued items are drained before any error is
            // reported.
            if (delayError) {
                if (!empty) {
                    return false;
                }
                if (disposable != null) {
                    disposable.dispose();
                }
                Throwable th = drain.error();
                if (th != null) {
                    observer.onError(th);
                    return true;
                }
                observer.onComplete();
                return true;
            }
            // Eager mode: an error wins over queued items, which are cleared.
            Throwable error = drain.error();
            if (error != null) {
                queue.clear();
                if (disposable != null) {
                    disposable.dispose();
                }
                observer.onError(error);
                return true;
            } else if (!empty) {
                return false;
            } else {
                if (disposable != null) {
                    disposable.dispose();
                }
                observer.onComplete();
                return true;
            }
        }
    }

    /**
     * Work-in-progress drain: it polls and hands each item to drain.accept until drainDone reports
     * termination or the queue runs empty. On empty it calls leave(-i) to subtract the missed
     * count it has handled, and it exits only when that yields zero, meaning no other thread
     * signalled new work in the meantime. A nonzero result restarts the outer loop to pick up
     * items added concurrently.
     */
    public static <T, U> void drainLoop(SimplePlainQueue<T> queue, Observer<? super U> observer, boolean delayError, Disposable disposable, ObservableQueueDrain drain) {
        T poll;
        int i = 1;
        while (!drainDone(drain.done(), queue.isEmpty(), observer, delayError, queue, disposable, drain)) {
            while (true) {
                // done is read before polling, so done together with an empty poll means no
                // further items can arrive.
                boolean done = drain.done();
                boolean empty = true;
                poll = queue.poll();
                if (poll != null) {
                    empty = false;
                }
                if (drainDone(done, empty, observer, delayError, queue, disposable, drain)) {
                    return;
                }
                if (empty) {
                    i = drain.leave(-i);
                    if (i == 0) {
                        return;
                    }
                    break;
                } else {
                    drain.accept(observer, poll);
                }
            }
        }
    }

    /**
     * Throws unless the session configuration's owner is NATIVE; a null configuration fails first
     * with a NullPointerException.
     */
    public static void checkImpressionAllowed(@NonNull TrackedView trackedView) {
        SessionConfig adSessionConfiguration = trackedView.configuration;
        Objects.requireNonNull(adSessionConfiguration);
        if (!(Owner.NATIVE == adSessionConfiguration.owner)) {
            throw new IllegalStateException("Impression event is not expected from the Native AdSession");
        }
    }

    /**
     * Returns the list written by saveHistory: the stored value is Base64 text of a
     * Java-serialized object. Returns null when the key is absent or when deserialization throws
     * an IOException or ClassNotFoundException; those errors are printed and swallowed, and both
     * streams are closed in the finally block.
     */
    public static List<String> loadHistory() {
        AppPrefs prefs = AppPrefs.getInstance();
        List<String> history = null;
        if (prefs.prefs.contains("localize_his")) {
            String url = prefs.prefs.getString("localize_his", null);
            byte[] base64Bytes = Base64.decode(url, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                history = (List<String>) ois.readObject();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    bais.close();
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return history;
    }

    /**
     * Java-serializes obj, Base64-encodes the bytes and commits the text under the key loadHistory
     * reads. obj must be Serializable; otherwise the write throws an IOException, which is
     * printed, and nothing is stored.
     */
    public static void saveHistory(Object obj) {
        AppPrefs prefs = AppPrefs.getInstance();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            String url = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            prefs.editor.putString("localize_his", url);
            prefs.editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                baos.close();
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Error path of the serialized emitter shared with emitSingle and emitTerminal. The error is
     * merged into atomicThrowable, and only the caller that moves the counter from 0 delivers the
     * terminated error. If atomicThrowable is already terminated, addThrowable fails and the error
     * goes to the global RxJava handler instead.
     */
    public static void onErrorCollected(Observer<?> observer, @NonNull Throwable th, @NonNull AtomicInteger atomicInteger, @NonNull AtomicThrowable atomicThrowable) {
        if (atomicThrowable.addThrowable(th)) {
            // A nonzero previous count means an onNext is in progress in emitSingle; that thread
            // sees the increment and emits the terminal event itself.
            if (atomicInteger.getAndIncrement() == 0) {
                observer.onError(atomicThrowable.terminate());
            }
            return;
        }
        RxJavaPlugins.onError(th);
    }

    /**
     * Emits t only when no other emission or termination holds the counter: it claims 0 to 1,
     * delivers onNext, then decrements. A nonzero result means onErrorCollected or emitTerminal
     * ran during onNext, so this thread delivers the pending terminal event. If the counter is
     * already taken, t is dropped.
     */
    public static <T> void emitSingle(Observer<? super T> observer, T t, AtomicInteger atomicInteger, AtomicThrowable atomicThrowable) {
        if (atomicInteger.get() == 0 && atomicInteger.compareAndSet(0, 1)) {
            observer.onNext(t);
            if (atomicInteger.decrementAndGet() != 0) {
                Throwable terminate = atomicThrowable.terminate();
                if (terminate != null) {
                    observer.onError(terminate);
                } else {
                    observer.onComplete();
                }
            }
        }
    }

    /**
     * Subtracts n delivered items from the outstanding request and returns the remainder; e.g. 10
     * requested and 3 produced leaves 7. Long.MAX_VALUE means unbounded and is left unchanged. If
     * n exceeds the request, the overrun is reported to the global handler and the counter is set
     * to 0.
     */
    public static long produced(@NonNull AtomicLong atomicLong, long n) {
        long current;
        long update;
        do {
            current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            update = current - n;
            if (update < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + update));
                update = 0;
                // continue inside a do-while jumps to the loop condition, so the compareAndSet
                // tries to store 0.
                continue;
            }
        } while (!atomicLong.compareAndSet(current, update));
        return update;
    }

    /**
     * Rounds v up to a power of two using the leading-zero count of v - 1: for v = 5, 4 has 29
     * leading zeros and 1 << 3 = 8; v = 8 stays 8 because 7 also has 29 leading zeros.
     */
    public static int nextPowerOfTwo(int v) {
        return 1 << (32 - Integer.numberOfLeadingZeros(v - 1));
    }

    /**
     * Subscribes on the current thread and delivers every notification to observer from that same
     * thread. The BlockingObserver queues events, and this loop first polls without blocking, then
     * waits with take(). Interruption disposes the subscription and reports the
     * InterruptedException to observer. The loop ends on disposal, on the TERMINATED marker, or
     * when acceptFull delivers a terminal event.
     */
    public static <T> void blockingSubscribe(@NonNull ObservableSource<? extends T> source, @NonNull Observer<? super T> observer) {
        LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue();
        BlockingObserver blockingObserver = new BlockingObserver(linkedBlockingQueue);
        // observer receives the BlockingObserver as its Disposable before the source starts, so it
        // can cancel the wait.
        observer.onSubscribe(blockingObserver);
        source.subscribe(blockingObserver);
        while (!blockingObserver.isDisposed()) {
            Object poll = linkedBlockingQueue.poll();
            if (poll == null) {
                try {
                    poll = linkedBlockingQueue.take();
                } catch (InterruptedException e) {
                    blockingObserver.dispose();
                    observer.onError(e);
                    return;
                }
            }
            if (blockingObserver.isDisposed() || poll == BlockingObserver.TERMINATED || NotificationLite.acceptFull(poll, observer)) {
                return;
            }
        }
    }

    /**
     * Scales by screen density and adds 0.5 so that the int cast rounds instead of truncating:
     * 10.3 dp at density 2.0 gives 20.6 + 0.5 = 21.1, which becomes 21 px.
     */
    public static int dpToPx(Context context, float dpValue) {
        return (int) ((dpValue * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Reads the property through reflection on android.os.SystemProperties.get(key, default); any
     * reflective failure is printed and defaultValue is returned.
     */
    public static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            return (String) cls.getMethod("get", new Class[]{String.class, String.class}).invoke(cls, new Object[]{key, defaultValue});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * Rethrows VirtualMachineError, ThreadDeath and LinkageError; any other throwable returns
     * normally so the caller can route it to an observer.
     */
    public static void rethrowFatal(@NonNull Throwable th) {
        if (th instanceof VirtualMachineError) {
            throw ((VirtualMachineError) th);
        } else if (th instanceof ThreadDeath) {
            throw ((ThreadDeath) th);
        } else if (th instanceof LinkageError) {
            throw ((LinkageError) th);
        }
    }

    /**
     * Signals a null argument as IllegalArgumentException with the given message rather than
     * NullPointerException.
     */
    public static void checkNotNull(Object obj, @NonNull String str) {
        if (obj == null) {
            throw new IllegalArgumentException(str);
        }
    }

    /**
     * Logs at error level under a fixed tag, unlike logError, which builds the tag from the
     * caller's tag.
     */
    public static void logOmidError(String message, Exception exc) {
        Log.e("OMIDLIB", message, exc);
    }

    public static void checkNotEmpty(String str, @NonNull String message) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Returns false at the first null; an empty argument list returns true.
     */
    public static boolean allNotNull(@Nullable Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null and "" both count as empty; an empty argument list returns true.
     */
    public static boolean allNotEmpty(@Nullable String... values) {
        for (int i = 0; i < values.length; i++) {
            if (TextUtils.isEmpty(values[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Adds n to the counter, saturating at Long.MAX_VALUE, and returns the value before the add;
     * e.g. a counter of 5 with n 3 stores 8 and returns 5. Once the counter reaches Long.MAX_VALUE
     * it stays there.
     */
    public static long addCapped(@NonNull AtomicLong atomicLong, long n) {
        long r, u;
        do {
            r = atomicLong.get();
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            u = saturatedAdd(r, n);
        } while (!atomicLong.compareAndSet(r, u));
        return r;
    }

    /**
     * Overflow of two non-negative longs wraps to a negative sum, which is clamped here; e.g.
     * Long.MAX_VALUE + 1 returns Long.MAX_VALUE.
     */
    public static long saturatedAdd(long a, long b) {
        long o = a + b;
        if (o < 0) {
            return Long.MAX_VALUE;
        }
        return o;
    }

    /**
     * True when at least one activity matches the intent with the default category.
     */
    public static boolean canHandleIntent(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /**
     * Wraps the throwable in Kotlin's Result.Failure so Java code can return a failed Result; the
     * parameter check throws on null.
     */
    public static final Object failure(@NotNull Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        return new Result.Failure(th);
    }

    /**
     * Builds an intent for the system app-details settings screen of this package, using the URI
     * from getPackageUri.
     */
    public static Intent createAppSettingsIntent(@NonNull Context context) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(getPackageUri(context));
        return intent;
    }

    public static int getColorCompat(Context context, int resId) {
        return context.getResources().getColor(resId);
    }

    /**
     * 获取包的Uri
     */
    public static Uri getPackageUri(Context context) {
        return Uri.parse("package:" + context.getPackageName());
    }

    public static String localizeZhCn(String str) {
        return ChineseConverter.getInstance().forLocale("zh_cn").convert(str);
    }

    /**
     * Keeps a most-recent-first list. It removes every existing copy of str, inserts str at the
     * front, trims the list to 20 entries and persists it; e.g. [a, b, c] plus b becomes [b, a,
     * c]. When nothing is stored yet, the list starts as [str].
     */
    public static void addToHistory(@NonNull String str) {
        List<String> loadHistory = loadHistory();
        Iterator<String> it;
        if (loadHistory == null) {
            loadHistory = new ArrayList<>();
            loadHistory.add(str);
        } else {
            for (it = loadHistory.iterator(); it.hasNext(); ) {
                if (TextUtils.equals(str, it.next())) {
                    it.remove();
                }
            }
            loadHistory.add(0, str);
        }
        // Removes from the end, so entries beyond the 20th, the oldest ones, are dropped.
        for (int size = loadHistory.size(); size > 20; size--) {
            loadHistory.remove(size - 1);
        }
        saveHistory(loadHistory);
    }

    /**
     * Terminal path of the serialized emitter. The collected error, or completion when there is
     * none, is emitted here only when the counter was 0; otherwise an in-flight emitSingle sees
     * the increment and emits it.
     */
    public static void emitTerminal(Observer<?> observer, AtomicInteger atomicInteger, AtomicThrowable atomicThrowable) {
        if (atomicInteger.getAndIncrement() == 0) {
            Throwable terminate = atomicThrowable.terminate();
            if (terminate != null) {
                observer.onError(terminate);
            } else {
                observer.onComplete();
            }
        }
    }
}
