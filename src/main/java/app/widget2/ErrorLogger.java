/*
 * Schedules background work and redraws home-screen weather widgets, and also holds a set of
 * unrelated static helpers. For widgets, weather data is first published into WeatherState.
 * Widgets with no stored location key are then redrawn straight from that data. Widgets that have
 * a key are grouped by it and get WorkScheduler jobs whose unique names include the key, so each
 * key keeps one one-time job and one periodic job. The static lastUpdateTime limits full remote
 * updates to one per second across all instances. The remaining helpers cover system-property
 * parsing, atomic request counting, serialized event emission, chain constraints for a linear
 * solver, coroutine launch, sorted-array search and elevation drawing.
 */
package app.widget2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;

import androidx.appcompat.widget.y_2;
import androidx.work.Data;

import app.coroutines.context.ProcessorInfo;
import app.coroutines.context.ScopedContext;
import app.coroutines.context.ThreadContextKt;

import app.di.WeatherState;

import collections.ArrayUtils;
import collections.ListUtils;

import com.bumptech.glide.manager.o_2;
import com.channel.weather.forecast.R;
import com.google.android.gms.internal.measurement.zznm;
import com.evbebex.weather.App;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.service.NotificationService;
import com.evbebex.weather.ui.appwidget.AppolloWidget;
import com.evbebex.weather.ui.appwidget.CWeatherWidget21;
import com.evbebex.weather.ui.appwidget.CWeatherWidget41;
import com.evbebex.weather.ui.appwidget.CWeatherWidget42;
import com.evbebex.weather.ui.appwidget.ClockSenseWidget;
import com.evbebex.weather.ui.appwidget.HourlyChartWidget;
import com.evbebex.weather.ui.appwidget.NormalWeatherWidget42;
import com.evbebex.weather.ui.appwidget.WeatherDailyWidget;
import com.evbebex.weather.ui.appwidget.WeatherTransparentDailyWidget;
import com.evbebex.weather.work.LocationPushWork;
import com.evbebex.weather.work.PeriodicTasksWork;
import com.evbebex.weather.work.RemoteUpdateWork;
import com.evbebex.weather.work.WidgetUpdateWork;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;

import context.EmptyContext;
import context.ExecutionContext;
import context.Interceptor;

import core.Outcome;
import core.UnitValue;

import corner.CornerShape;

import coroutines.AbstractTask;
import coroutines.CopyContextFold;
import coroutines.Dispatching;
import coroutines.FoldCopyable;
import coroutines.HasCopyableElement;
import coroutines.LaunchedCoroutine;
import coroutines.Scope;
import coroutines.Task;

import dispatch.BackgroundDispatcher;

import dispose.DisposableResource;

import errors.ErrorHolder;
import errors.ErrorTracking;

import functions.SuspendBlock;

import hooks.ErrorHooks;

import intrinsics.CoroutineState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.NoWhenBranchMatchedException;

import observe.EventObserver;

import overlay.ElevationOverlay;

import phenotype.FlagRegistry;
import phenotype.FlagSupplier;
import phenotype.FlagValues;

import ranges.IntInterval;

import reflection.ClassReference;
import reflection.ObjectHolder;
import reflection.TypeChecks;

import settings.AppSettings;

import solver.EnumOrdinals;
import solver.Row;
import solver.Solver;
import solver.Variable;

import support.CoroutineHelpers;
import support.CutCornerShape;
import support.ElevationShapeDrawable;
import support.RoundedCornerShape;

import types.TypeRef;

import viewsupport.PropertyAnimator;
import viewsupport.ViewHelper;

import widgets.Anchor;
import widgets.Chain;
import widgets.Widget;
import widgets.WidgetContainer;

import workmanager.WorkScheduler;

import workrequest.NetworkKind;
import workrequest.OneTimeRequest;
import workrequest.PeriodicRequest;
import workrequest.Request;
import workrequest.Requirements;

/**
 * The class declares only static fields, so INSTANCE and UPDATER behave the same. Every instance
 * method reaches shared state through AppSettings, WeatherState, WorkScheduler or the static
 * lastUpdateTime.
 */
public class ErrorLogger implements o_2, FlagSupplier {
    /**
     * Holds the time in milliseconds of the last accepted enqueueRemoteUpdate. It is written only
     * after refreshWidget passes, so calls made while no widget or notification is active do not
     * restart the one-second window.
     */
    public static long lastUpdateTime;
    public static final ErrorLogger INSTANCE = new ErrorLogger();
    public static final ErrorLogger UPDATER = new ErrorLogger();
    /**
     * These arrays have zero length, so one shared instance can be handed to every caller.
     */
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];
    public static final int[] COORDINATOR_LAYOUT = {R.attr.keylines, R.attr.statusBarBackground};
    public static final int[] COORDINATOR_LAYOUT_LAYOUT = {android.R.attr.layout_gravity, R.attr.layout_anchor,
            R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge,
            R.attr.layout_keyline};

    // Sums the elevations of all parent views and hands the total to the drawable's overlay.
    public static void setParentAbsoluteElevation(View view, ElevationShapeDrawable drawable) {
        // Nothing is computed when the drawable has no overlay provider or the provider is
        // disabled; parentAbsoluteElevation then keeps its previous value.
        ElevationOverlay overlay = drawable.drawableState.elevationOverlayProvider;
        if ((overlay != null && overlay.enabled ? 1 : 0) != 0) {
            ViewParent parent = view.getParent();
            float elevation = 0.0F;
            // Climbs while the parent is a View, so the walk stops at the view root, whose parent
            // is not a View. Example: two ancestors with elevations 2 and 4 give a total of 6.
            for (; parent instanceof View; parent = parent.getParent()) {
                View parentView = (View) parent;
                WeakHashMap<View, PropertyAnimator> animators = ViewHelper.animatorMap;
                elevation += ViewHelper.Api21.getElevation(parentView);
            }
            ElevationShapeDrawable.DrawableState state = drawable.drawableState;
            // updateZ runs only when the summed total differs from the stored one, so repeated
            // calls on an unchanged view tree do not call it again.
            if (state.parentAbsoluteElevation != elevation) {
                state.parentAbsoluteElevation = elevation;
                drawable.updateZ();
            }
        }
    }

    // Bit 1 of the mask selects the default for dataUpdate, bit 2 the default for skipWidgets.
    public static void enqueueRemoteUpdate(ErrorLogger logger, boolean dataUpdate, boolean skipWidgets, int mask) {
        // Example: mask 3 with arguments (false, true) gives dataUpdate true and skipWidgetUpdate
        // false. Mask 0 keeps both arguments as passed.
        if ((mask & 1) != 0) {
            dataUpdate = true;
        }
        boolean skipWidgetUpdate = (mask & 2) != 0 ? false : skipWidgets;
        Objects.requireNonNull(logger);
        // The throttle is shared by all instances through the static lastUpdateTime. A call within
        // 1000 ms of the last accepted one does nothing at all, including no per-key widget jobs.
        if (System.currentTimeMillis() - lastUpdateTime > 1000L) {
            App.Companion app = App.companion;
            // refreshWidget is true only when the notification switch is on or at least one widget
            // is placed. With neither, nothing is scheduled and the timestamp stays unchanged.
            if (logger.refreshWidget(app.getInstance())) {
                lastUpdateTime = System.currentTimeMillis();
                // Cancelling the unique name before beginUniqueWork drops any pending one-time
                // update, so repeated calls leave one queued request with a fresh delay. This part
                // runs outside the try below, so its exceptions reach the caller.
                WorkScheduler.getInstance(app.getInstance()).cancelUniqueWork("WORK_UNIQUE_UPDATE_NAME");
                Request.Builder<OneTimeRequest.Builder, OneTimeRequest> builder =
                        new OneTimeRequest.Builder(RemoteUpdateWork.class);
                HashMap map = new HashMap<>();
                // The one-time worker receives only the dataUpdate flag, under the key "data".
                map.put("data", dataUpdate);
                Data data = new Data(map);
                Data.toByteArrayInternal(data);
                Request.Builder withData = (OneTimeRequest.Builder) builder.setInputData(data);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // Waits 120000 ms, that is two minutes, before the expedited run.
                Request request = ((OneTimeRequest.Builder) ((OneTimeRequest.Builder) withData.setInitialDelay(120000L))
                        .markExpedited()).build();
                com.bumptech.glide.manager.b_2.m(request, "Builder(\n            Rem\u2026nit.MILLISECONDS).build()");
                OneTimeRequest oneTimeRequest = (OneTimeRequest) request;
                WorkScheduler.getInstance(app.getInstance()).beginUniqueWork("WORK_UNIQUE_UPDATE_NAME", oneTimeRequest)
                        .enqueue();
                try {
                    Requirements.Builder requirements = new Requirements.Builder();
                    requirements.networkType = NetworkKind.CONNECTED;
                    // The periodic job runs every 1800000 ms (30 minutes) with a 300000 ms (5
                    // minute) flex, and the first run is delayed by 10000 ms. It runs only while a
                    // connected network is available.
                    Request.Builder periodicBuilder = (PeriodicRequest.Builder) ((PeriodicRequest.Builder) new PeriodicRequest.Builder(
                            RemoteUpdateWork.class, 1800000L, 300000L).setInitialDelay(10000L))
                            .setConstraints(new Requirements(requirements));
                    HashMap periodicMap = new HashMap<>();
                    // The periodic input differs from the one-time input: "data" is always false
                    // and "periodic" is true.
                    periodicMap.put("data", Boolean.FALSE);
                    periodicMap.put("periodic", Boolean.TRUE);
                    Data periodicData = new Data(periodicMap);
                    Data.toByteArrayInternal(periodicData);
                    Request periodic = ((PeriodicRequest.Builder) ((PeriodicRequest.Builder) periodicBuilder
                            .setInputData(periodicData)).addTag("WORK_TAG_PRIODIC_UPDATE")).build();
                    com.bumptech.glide.manager.b_2.m(periodic, "Builder(\n               \u2026\n                .build()");
                    PeriodicRequest periodicRequest = (PeriodicRequest) periodic;
                    // A fixed unique name is used, so every call targets the same periodic job.
                    // How an already existing job is treated is decided by the policy value 1
                    // passed to WorkScheduler.
                    WorkScheduler.getInstance(app.getInstance()).enqueueUniquePeriodicWork(
                            "WORK_UNIQUE_PERIODIC_PERDIC_TAST", 1, periodicRequest);
                    // Per-key widget jobs are skipped when skipWidgetUpdate is true. Widgets
                    // without a location key never appear in this map, so they are not covered
                    // here.
                    if (!skipWidgetUpdate) {
                        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) logger.getWidgetIdsByProvider(app.getInstance()))
                                .entrySet()) {
                            String key = (String) entry.getKey();
                            List value = (List) entry.getValue();
                            int requestType;
                            // Request type is 2 when a data update was asked for and 1 otherwise.
                            // Because mask bit 1 forces dataUpdate, any mask with that bit always
                            // yields 2.
                            if (dataUpdate) {
                                WidgetUpdateWork.Companion companion = WidgetUpdateWork.companion;
                                WidgetUpdateWork.Companion companion1 = WidgetUpdateWork.companion;
                                requestType = 2;
                            } else {
                                WidgetUpdateWork.Companion companion = WidgetUpdateWork.companion;
                                WidgetUpdateWork.Companion companion1 = WidgetUpdateWork.companion;
                                requestType = 1;
                            }
                            logger.enqueueWidgetUpdate(requestType, ListUtils.toIntArray(value), key);
                        }
                    }
                } catch (Exception ignored) {} catch (OutOfMemoryError ignored) {
                    System.gc();
                }
            }
        }
    }

    // Reads a base-10 long system property and checks that it lies in [minValue, maxValue].
    public static final long getSystemLong(String name, long defaultValue, long minValue, long maxValue) {
        // Returns defaultValue unchanged when the property is absent or unreadable. A present
        // value must parse as base 10, or an IllegalStateException is thrown.
        String value = getSystemProperty(name);
        if (value != null) {
            if (!new IntInterval(2, 36).contains(10)) {
                throw new IllegalArgumentException(y_2.h("radix ", 10, " was not in valid range ")
                        .append(new IntInterval(2, 36)).toString());
            }
            int length = value.length();
            int zero = 0;
            Long parsed;
            // Two labelled blocks control the result: break invalid falls through to parsed =
            // null, while break parsing skips that line with a value already set.
            parsing: {
                invalid: {
                    // An empty string fails here, and a lone sign character fails just below.
                    if (length != 0) {
                        char firstChar = value.charAt(0);
                        int compared = com.bumptech.glide.manager.b_2.p(firstChar, 48);
                        // Digits are accumulated as a negative total, because the negative range
                        // reaches one step further. limit is the most negative total allowed:
                        // -Long.MAX_VALUE for unsigned or plus input, and Long.MIN_VALUE after a
                        // minus sign.
                        long limit = -9223372036854775807L;
                        int negative;
                        int start;
                        // A negative compared sends the first character down the sign path: '-' or
                        // '+' is accepted and skipped, anything else is invalid. Otherwise parsing
                        // starts at index 0, and a non-digit first character fails inside the
                        // loop.
                        if (compared < 0) {
                            if (length == 1) {
                                break invalid;
                            }
                            if (firstChar == '-') {
                                limit = Long.MIN_VALUE;
                                negative = 1;
                            } else {
                                if (firstChar != '+') {
                                    break invalid;
                                }
                                negative = 0;
                            }
                            start = 1;
                        } else {
                            negative = 0;
                            start = 0;
                        }
                        long result = 0L;
                        // The starting threshold works as a marker. The first time result drops
                        // below it, the exact bound limit / 10 replaces it and is checked again. A
                        // drop below the replaced value stops the parse as overflow.
                        long limitBeforeMultiply = -256204778801521550L;
                        while (true) {
                            if (start >= length) {
                                // negative is 1 after a minus sign, so the negative total is
                                // returned as is; otherwise it is negated. Example: "-42" builds
                                // -4, then -42, and returns -42, while "42" builds -42 and returns
                                // 42.
                                if (negative != 0) {
                                    parsed = result;
                                    break parsing;
                                }
                                parsed = -result;
                                break parsing;
                            }
                            int digit = Character.digit((int) value.charAt(start), 10);
                            // Any non-digit ends the loop with parsed = null; this includes a sign
                            // after the first position and spaces.
                            if (digit < 0) {
                                break;
                            }
                            if (result < limitBeforeMultiply) {
                                if (limitBeforeMultiply != -256204778801521550L) {
                                    break;
                                }
                                limitBeforeMultiply = limit / 10;
                                if (result < limitBeforeMultiply) {
                                    break;
                                }
                            }
                            long multiplied = result * 10;
                            long digitValue = digit;
                            // Compares result * 10 with limit + digit before subtracting, so the
                            // total cannot wrap past the bound. Example: "9223372036854775808"
                            // fails here, while "-9223372036854775808" is accepted because its
                            // limit is Long.MIN_VALUE.
                            if (multiplied < limit + digitValue) {
                                break;
                            }
                            result = multiplied - digitValue;
                            start++;
                        }
                    }
                }
                parsed = null;
            }
            if (parsed == null) {
                throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + value + "'")
                        .toString());
            }
            defaultValue = parsed;
            // The range is inclusive at both ends. A parsed value outside it throws instead of
            // falling back to the default.
            if ((minValue <= defaultValue && defaultValue <= maxValue ? 1 : zero) == 0) {
                throw new IllegalStateException(("System property '" + name + "' should be in range " + minValue + ".."
                        + maxValue + ", but is '" + defaultValue + "'").toString());
            }
        }
        return defaultValue;
    }

    public static final String getSystemProperty(String name) {
        int processors = ProcessorInfo.count;
        String value = null;
        // A SecurityException from System.getProperty is treated like an absent property and
        // yields null, which makes every getSystem* helper return its default.
        try {
            value = System.getProperty(name);
        } catch (SecurityException ignored) {}
        return value;
    }

    /**
     * Rethrows only VirtualMachineError, ThreadDeath and LinkageError. Any other throwable returns
     * normally, so the caller can handle or report it.
     */
    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }

    // Adds to the requested amount, capping at Long.MAX_VALUE; returns the previous amount.
    public static long addCap(AtomicLong requested, long amount) {
        long current;
        long updated;
        do {
            current = requested.get();
            // Example: current 10 with amount 5 stores 15 and returns 10. Current Long.MAX_VALUE -
            // 1 with amount 5 gives a negative sum, so Long.MAX_VALUE is stored instead.
            updated = Long.MAX_VALUE;
            // Long.MAX_VALUE is sticky: once it is reached, no update happens and the method
            // returns it directly.
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long sum = current + amount;
            if (sum >= 0L) {
                updated = sum;
            }
        } while (!requested.compareAndSet(current, updated));
        return current;
    }

    // Collects every chain of the container in the given orientation and adds its constraints to the solver.
    public static void buildChainConstraints(WidgetContainer container, Solver system, ArrayList widgets, int orientation) {
        // Each widget keeps a begin and an end anchor per axis at offset and offset + 1: slots 0
        // and 1 horizontally, 2 and 3 vertically.
        int offset;
        int chainsSize;
        Chain[] chains;
        if (orientation == 0) {
            chainsSize = container.horizontalChainsSize;
            chains = container.horizontalChains;
            offset = 0;
        } else {
            chainsSize = container.verticalChainsSize;
            chains = container.verticalChains;
            offset = 2;
        }
        for (int chainIndex = 0; chainIndex < chainsSize; chainIndex++) {
            Chain chain = chains[chainIndex];
            boolean defined = chain.defined;
            Variable lastEndVariable = null;
            // This first pass runs once per chain. It walks from chain.first and fills in the
            // counts, the first and last visible widgets, the match widgets, and the
            // nextChainWidget and nextMatchWidget links. chain.defined is set afterwards, so later
            // calls reuse these results and only rebuild constraints.
            if (!defined) {
                int anchorOffset = chain.orientation * 2;
                Widget widget = chain.first;
                Widget previous = widget;
                int done = 0;
                while (done == 0) {
                    // widgetsCount counts every widget in the chain, hidden ones included, and is
                    // later compared with matchCount.
                    chain.widgetsCount++;
                    Widget[] nextChain = widget.nextChainWidget;
                    int chainOrientation = chain.orientation;
                    // Both links are cleared before being rebuilt, so neighbours from an earlier
                    // walk do not survive.
                    nextChain[chainOrientation] = null;
                    widget.nextMatchWidget[chainOrientation] = null;
                    // Widgets with visibility 8 are left out of the visibility and weight
                    // bookkeeping, but they are still counted and linked.
                    if (widget.visibility != 8) {
                        if (widget.getDimensionBehaviour(chainOrientation) != 3) {
                            int currentOrientation = chain.orientation;
                        }
                        widget.anchors[anchorOffset].getMargin();
                        Anchor[] anchors = widget.anchors;
                        int endOffset = anchorOffset + 1;
                        anchors[endOffset].getMargin();
                        widget.anchors[anchorOffset].getMargin();
                        widget.anchors[endOffset].getMargin();
                        if (chain.firstVisible == null) {
                            chain.firstVisible = widget;
                        }
                        chain.lastVisible = widget;
                        int[] behaviors = widget.dimensionBehaviors;
                        int currentOrientation = chain.orientation;
                        // Match widgets with matchConstraintDefault 0, 2 or 3 add to matchCount,
                        // and to totalWeight when their weight is positive. Only defaults 0 and 3
                        // enter weightedMatchWidgets, flagged as defined (weight >= 0) or
                        // undefined (negative).
                        if (behaviors[currentOrientation] == 3) {
                            int[] matchDefaults = widget.matchConstraintDefault;
                            if (matchDefaults[currentOrientation] == 0 || matchDefaults[currentOrientation] == 3
                                    || matchDefaults[currentOrientation] == 2) {
                                chain.matchCount++;
                                float[] weights = widget.weight;
                                float weight = weights[currentOrientation];
                                if (weight > 0.0F) {
                                    chain.totalWeight += weights[currentOrientation];
                                }
                                if ((widget.visibility != 8 && behaviors[currentOrientation] == 3
                                        && (matchDefaults[currentOrientation] == 0 || matchDefaults[currentOrientation] == 3)
                                                ? 1 : 0) != 0) {
                                    if (weight < 0.0F) {
                                        chain.hasUndefinedWeights = true;
                                    } else {
                                        chain.hasDefinedWeights = true;
                                    }
                                    if (chain.weightedMatchWidgets == null) {
                                        chain.weightedMatchWidgets = new ArrayList<>();
                                    }
                                    chain.weightedMatchWidgets.add(widget);
                                }
                                if (chain.firstMatch == null) {
                                    chain.firstMatch = widget;
                                }
                                // Builds the nextMatchWidget list in chain order, running from
                                // firstMatch to lastMatch.
                                Widget lastMatch = chain.lastMatch;
                                if (lastMatch != null) {
                                    lastMatch.nextMatchWidget[chain.orientation] = widget;
                                }
                                chain.lastMatch = widget;
                            }
                        }
                    }
                    if (previous != widget) {
                        previous.nextChainWidget[chain.orientation] = widget;
                    }
                    // The next widget is the owner of this widget's end target, but only if that
                    // owner's begin anchor points back to this widget. A one-way link ends the
                    // chain.
                    Anchor endTarget = widget.anchors[anchorOffset + 1].target;
                    Widget next;
                    if (endTarget != null) {
                        next = endTarget.owner;
                        Anchor[] nextAnchors = next.anchors;
                        if (nextAnchors[anchorOffset].target == null || nextAnchors[anchorOffset].target.owner != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    // On the last widget, widget stays where it is, so after the loop it holds the
                    // chain's last element.
                    if (next == null) {
                        next = widget;
                        done = 1;
                    }
                    previous = widget;
                    widget = next;
                }
                Widget firstVisible = chain.firstVisible;
                if (firstVisible != null) {
                    firstVisible.anchors[anchorOffset].getMargin();
                }
                Widget lastVisible = chain.lastVisible;
                if (lastVisible != null) {
                    Anchor[] anchors = lastVisible.anchors;
                    anchorOffset++;
                    anchors[anchorOffset].getMargin();
                }
                chain.last = widget;
                // A horizontal chain in right-to-left layout takes its head, which supplies the
                // style and bias, from the last widget instead of the first.
                if (chain.orientation == 0 && chain.isRtl) {
                    chain.head = widget;
                } else {
                    chain.head = chain.first;
                }
                // Complex weights means the chain mixes defined and undefined weights; the weight
                // step below treats the two kinds differently.
                chain.hasComplexWeights = chain.hasDefinedWeights && chain.hasUndefinedWeights;
            }
            chain.defined = true;
            // Constraints are built only when no widget filter is given or when the filter
            // contains the chain's first widget.
            if (widgets == null || widgets.contains(chain.first)) {
                Widget first = chain.first;
                Widget last = chain.last;
                Widget firstVisible = chain.firstVisible;
                Widget lastVisible = chain.lastVisible;
                Widget head = chain.head;
                float totalWeight = chain.totalWeight;
                int wrapContent;
                // wrapContent is set when the container's own dimension behaviour on this axis is
                // 2. It adds extra greater-than constraints that tie widgets to the container.
                if (container.dimensionBehaviors[orientation] == 2) {
                    wrapContent = 1;
                } else {
                    wrapContent = 0;
                }
                int isSpreadInside;
                int isSpread;
                int isPacked;
                // The chain style comes from the head: 0 is handled as spread, 1 as spread inside
                // and 2 as packed. Any other value leaves all three flags at 0.
                if (orientation == 0) {
                    int style = head.horizontalChainStyle;
                    isSpread = style == 0 ? 1 : 0;
                    if (style == 1) {
                        isSpreadInside = 1;
                    } else {
                        isSpreadInside = 0;
                    }
                    if (style != 2) {
                        isPacked = 0;
                    } else {
                        isPacked = 1;
                    }
                } else {
                    int style = head.verticalChainStyle;
                    if (style == 0) {
                        isSpread = 1;
                    } else {
                        isSpread = 0;
                    }
                    if (style == 1) {
                        isSpreadInside = 1;
                    } else {
                        isSpreadInside = 0;
                    }
                    if (style != 2) {
                        isPacked = 0;
                    } else {
                        isPacked = 1;
                    }
                }
                Widget widget = first;
                int done = 0;
                while (done == 0) {
                    Anchor begin = widget.anchors[offset];
                    // Sets the strength of each begin equality: 4 by default and 1 for a packed
                    // chain. Inner widgets of a packed chain get 8, and a non-packed match widget
                    // with default 0 gets 5.
                    int strength = isPacked != 0 ? 1 : 4;
                    int margin = begin.getMargin();
                    int isMatch = widget.dimensionBehaviors[orientation] == 3
                            && widget.matchConstraintDefault[orientation] == 0 ? 1 : 0;
                    Anchor beginTarget = begin.target;
                    // For every widget except the first, the target anchor's margin is added.
                    // Example: margins 8 and 4 give 12.
                    if (beginTarget != null && widget != first) {
                        margin = beginTarget.getMargin() + margin;
                    }
                    if (isPacked != 0 && widget != first && widget != firstVisible) {
                        strength = 8;
                    }
                    Anchor target = begin.target;
                    if (target != null) {
                        // Adds a greater-than at strength 6 for the first visible widget and 8 for
                        // the others, then an equality on the same pair at the computed strength.
                        if (widget == firstVisible) {
                            system.addGreaterThan(begin.variable, target.variable, margin, 6);
                        } else {
                            system.addGreaterThan(begin.variable, target.variable, margin, 8);
                        }
                        if (isMatch != 0 && isPacked == 0) {
                            strength = 5;
                        }
                        // The first visible widget of a packed chain that lies in a barrier on
                        // this axis uses strength 5 instead.
                        int finalStrength = widget == firstVisible && isPacked != 0 && widget.inBarrier[orientation] ? 5
                                : strength;
                        system.addEquality(begin.variable, begin.target.variable, margin, finalStrength);
                    }
                    // With wrap content, every widget's begin gets a greater-than against the
                    // container's begin. A visible match widget also gets its end tied to its
                    // begin.
                    if (wrapContent != 0) {
                        if (widget.visibility != 8 && widget.dimensionBehaviors[orientation] == 3) {
                            Anchor[] anchors = widget.anchors;
                            system.addGreaterThan(anchors[offset + 1].variable, anchors[offset].variable, 0, 5);
                        }
                        system.addGreaterThan(widget.anchors[offset].variable, container.anchors[offset].variable, 0, 8);
                    }
                    // Uses the same two-way link test as the first pass, so both passes stop at
                    // the same last widget.
                    Anchor nextAnchor = widget.anchors[offset + 1].target;
                    Widget next;
                    if (nextAnchor != null) {
                        next = nextAnchor.owner;
                        Anchor[] nextAnchors = next.anchors;
                        if (nextAnchors[offset].target == null || nextAnchors[offset].target.owner != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    if (next != null) {
                        widget = next;
                    } else {
                        done = 1;
                    }
                }
                // Binds the last visible widget's end to the chain's end target. A non-packed
                // match widget that reaches the container gets an equality at strength 5, a packed
                // chain ending on the container gets one at 4, and an upper bound at strength 6 is
                // always added.
                if (lastVisible != null) {
                    Anchor[] lastAnchors = last.anchors;
                    int endIndex = offset + 1;
                    if (lastAnchors[endIndex].target != null) {
                        Anchor end = lastVisible.anchors[endIndex];
                        Anchor endTarget;
                        if ((lastVisible.dimensionBehaviors[orientation] == 3
                                && lastVisible.matchConstraintDefault[orientation] == 0 ? 1 : 0) != 0 && isPacked == 0
                                && (endTarget = end.target).owner == container) {
                            system.addEquality(end.variable, endTarget.variable, -end.getMargin(), 5);
                        } else if (isPacked != 0) {
                            Anchor packedTarget = end.target;
                            if (packedTarget.owner == container) {
                                system.addEquality(end.variable, packedTarget.variable, -end.getMargin(), 4);
                            }
                        }
                        system.addLowerThan(end.variable, last.anchors[endIndex].target.variable, -end.getMargin(), 6);
                    }
                }
                if (wrapContent != 0) {
                    Anchor[] containerAnchors = container.anchors;
                    int endIndex = offset + 1;
                    Variable containerEnd = containerAnchors[endIndex].variable;
                    Anchor[] lastAnchors = last.anchors;
                    // With wrap content, the container's end gets a greater-than against the last
                    // widget's end, using that anchor's margin.
                    system.addGreaterThan(containerEnd, lastAnchors[endIndex].variable, lastAnchors[endIndex].getMargin(), 8);
                }
                ArrayList<Widget> weighted = chain.weightedMatchWidgets;
                if (weighted != null) {
                    int size = weighted.size();
                    if (size > 1) {
                        // When only undefined weights are present, each counts as 1 and
                        // totalWeight becomes matchCount. With mixed weights, the undefined ones
                        // are instead tied to zero size at strength 4 and skipped.
                        if (chain.hasUndefinedWeights && !chain.hasComplexWeights) {
                            totalWeight = chain.matchCount;
                        }
                        Widget lastMatch = null;
                        float lastWeight = 0.0F;
                        for (int matchIndex = 0; matchIndex < size; matchIndex++) {
                            Widget match = weighted.get(matchIndex);
                            float currentWeight = match.weight[orientation];
                            if (currentWeight < 0.0F) {
                                if (chain.hasComplexWeights) {
                                    Anchor[] anchors = match.anchors;
                                    system.addEquality(anchors[offset + 1].variable, anchors[offset].variable, 0, 4);
                                    continue;
                                }
                                currentWeight = 1.0F;
                            }
                            // Weight 0 ties the widget's end to its begin at strength 8. The
                            // widget does not become lastMatch, so it is not linked to its
                            // neighbours by a ratio row.
                            if (currentWeight == 0.0F) {
                                Anchor[] anchors = match.anchors;
                                system.addEquality(anchors[offset + 1].variable, anchors[offset].variable, 0, 8);
                            } else {
                                if (lastMatch != null) {
                                    Anchor[] previousAnchors = lastMatch.anchors;
                                    Variable begin = previousAnchors[offset].variable;
                                    int endIndex = offset + 1;
                                    Variable end = previousAnchors[endIndex].variable;
                                    Anchor[] currentAnchors = match.anchors;
                                    Variable nextBegin = currentAnchors[offset].variable;
                                    Variable nextEnd = currentAnchors[endIndex].variable;
                                    // The row puts coefficients +1 and -1 on the previous weighted
                                    // widget's begin and end, and the ratio with opposite signs on
                                    // this widget's end and begin, with constant 0. This ties the
                                    // two sizes by lastWeight / currentWeight. Example: weights 2
                                    // then 1 with total 3 give a ratio of (2/3)/(1/3) = 2.
                                    Row row = system.createRow();
                                    row.constantValue = 0.0F;
                                    if (totalWeight != 0.0F && lastWeight != currentWeight) {
                                        if (lastWeight == 0.0F) {
                                            row.variables.put(begin, 1.0F);
                                            row.variables.put(end, -1.0F);
                                        } else if (currentWeight == 0.0F) {
                                            row.variables.put(nextBegin, 1.0F);
                                            row.variables.put(nextEnd, -1.0F);
                                        } else {
                                            float ratio = lastWeight / totalWeight / (currentWeight / totalWeight);
                                            row.variables.put(begin, 1.0F);
                                            row.variables.put(end, -1.0F);
                                            row.variables.put(nextEnd, ratio);
                                            row.variables.put(nextBegin, -ratio);
                                        }
                                    } else {
                                        row.variables.put(begin, 1.0F);
                                        row.variables.put(end, -1.0F);
                                        row.variables.put(nextEnd, 1.0F);
                                        row.variables.put(nextBegin, -1.0F);
                                    }
                                    system.addConstraint(row);
                                }
                                lastWeight = currentWeight;
                                lastMatch = match;
                            }
                        }
                    }
                }
                // Packed chains, and chains with a single visible widget, are centred as a block
                // between the outer targets using the head's bias at strength 7. If either outer
                // target is missing, nothing is added.
                if (firstVisible != null && (firstVisible == lastVisible || isPacked != 0)) {
                    Anchor begin = first.anchors[offset];
                    Anchor[] lastAnchors = last.anchors;
                    int endIndex = offset + 1;
                    Anchor end = lastAnchors[endIndex];
                    Anchor beginTarget = begin.target;
                    Variable beginTargetVariable;
                    if (beginTarget != null) {
                        beginTargetVariable = beginTarget.variable;
                    } else {
                        beginTargetVariable = null;
                    }
                    Anchor endTarget = end.target;
                    Variable endTargetVariable;
                    if (endTarget != null) {
                        endTargetVariable = endTarget.variable;
                    } else {
                        endTargetVariable = null;
                    }
                    Anchor visibleBegin = firstVisible.anchors[offset];
                    if (lastVisible != null) {
                        // end switches to the last visible widget, so trailing hidden widgets take
                        // no part in the centring.
                        end = lastVisible.anchors[endIndex];
                    }
                    if (beginTargetVariable != null && endTargetVariable != null) {
                        float bias = orientation == 0 ? head.horizontalBias : head.verticalBias;
                        int beginMargin = visibleBegin.getMargin();
                        int endMargin = end.getMargin();
                        system.addCentering(visibleBegin.variable, beginTargetVariable, beginMargin, bias, endTargetVariable,
                                end.variable, endMargin, 7);
                    }
                } else if (isSpread != 0 && firstVisible != null) {
                    int matchCount = chain.matchCount;
                    int allMatch = matchCount > 0 && chain.widgetsCount == matchCount ? 1 : 0;
                    Widget previousVisible = firstVisible;
                    Widget next;
                    for (Widget current = previousVisible; current != null; current = next) {
                        // Skips hidden widgets to find the next visible neighbour.
                        for (next = current.nextChainWidget[orientation]; next != null && next.visibility == 8;
                                next = next.nextChainWidget[orientation]) {}
                        // A widget with no visible successor is processed only if it is the last
                        // visible one.
                        if (next != null || current == lastVisible) {
                            Anchor begin = current.anchors[offset];
                            Variable beginVariable = begin.variable;
                            Anchor beginTarget = begin.target;
                            Variable beginTargetVariable;
                            if (beginTarget != null) {
                                beginTargetVariable = beginTarget.variable;
                            } else {
                                beginTargetVariable = null;
                            }
                            if (previousVisible != current) {
                                beginTargetVariable = previousVisible.anchors[offset + 1].variable;
                            } else if (current == firstVisible) {
                                Anchor[] firstAnchors = first.anchors;
                                if (firstAnchors[offset].target != null) {
                                    beginTargetVariable = firstAnchors[offset].target.variable;
                                } else {
                                    beginTargetVariable = null;
                                }
                            }
                            int beginMargin = begin.getMargin();
                            Anchor[] currentAnchors = current.anchors;
                            int endIndex = offset + 1;
                            int endMargin = currentAnchors[endIndex].getMargin();
                            Anchor nextBegin;
                            Variable nextBeginVariable;
                            if (next != null) {
                                nextBegin = next.anchors[offset];
                                nextBeginVariable = nextBegin.variable;
                            } else {
                                nextBegin = last.anchors[endIndex].target;
                                if (nextBegin != null) {
                                    nextBeginVariable = nextBegin.variable;
                                } else {
                                    nextBeginVariable = null;
                                }
                            }
                            Variable endVariable = current.anchors[endIndex].variable;
                            if (nextBegin != null) {
                                endMargin += nextBegin.getMargin();
                            }
                            // The gap to the previous widget adds both facing margins, so 4 and 6
                            // give 10. The first visible widget uses only its own begin margin.
                            int combinedBeginMargin = previousVisible.anchors[endIndex].getMargin() + beginMargin;
                            if (beginVariable != null && beginTargetVariable != null && nextBeginVariable != null
                                    && endVariable != null) {
                                if (current == firstVisible) {
                                    combinedBeginMargin = firstVisible.anchors[offset].getMargin();
                                }
                                system.addCentering(beginVariable, beginTargetVariable, combinedBeginMargin, 0.5F,
                                        nextBeginVariable, endVariable,
                                        current == lastVisible ? lastVisible.anchors[endIndex].getMargin() : endMargin,
                                        allMatch != 0 ? 8 : 5);
                            }
                        }
                        // Hidden widgets never become previousVisible, so gaps are measured across
                        // them.
                        if (current.visibility != 8) {
                            previousVisible = current;
                        }
                    }
                } else if (isSpreadInside != 0 && firstVisible != null) {
                    int matchCount = chain.matchCount;
                    int allMatch = matchCount > 0 && chain.widgetsCount == matchCount ? 1 : 0;
                    Widget current = firstVisible;
                    Widget previousVisible = current;
                    Widget next;
                    for (; current != null; current = next) {
                        for (next = current.nextChainWidget[orientation]; next != null && next.visibility == 8;
                                next = next.nextChainWidget[orientation]) {}
                        if (current != firstVisible && current != lastVisible && next != null) {
                            // When the next visible widget is the last one, the right side uses
                            // lastVisible's begin anchor and this widget's own end variable.
                            if (next == lastVisible) {
                                next = null;
                            }
                            Anchor begin = current.anchors[offset];
                            Variable beginVariable = begin.variable;
                            Anchor[] previousAnchors = previousVisible.anchors;
                            int endIndex = offset + 1;
                            Variable previousEnd = previousAnchors[endIndex].variable;
                            int beginMargin = begin.getMargin();
                            int endMargin = current.anchors[endIndex].getMargin();
                            Anchor nextBegin;
                            Variable nextBeginVariable;
                            Variable nextBeginTarget;
                            if (next != null) {
                                nextBegin = next.anchors[offset];
                                nextBeginVariable = nextBegin.variable;
                                Anchor target = nextBegin.target;
                                if (target != null) {
                                    nextBeginTarget = target.variable;
                                } else {
                                    nextBeginTarget = null;
                                }
                            } else {
                                nextBegin = lastVisible.anchors[offset];
                                if (nextBegin != null) {
                                    nextBeginVariable = nextBegin.variable;
                                } else {
                                    nextBeginVariable = null;
                                }
                                nextBeginTarget = current.anchors[endIndex].variable;
                            }
                            int totalEndMargin = nextBegin != null ? nextBegin.getMargin() + endMargin : endMargin;
                            int totalBeginMargin = previousVisible.anchors[endIndex].getMargin() + beginMargin;
                            // Strength is 8 when every widget is a match widget, otherwise 4.
                            int strength = allMatch != 0 ? 8 : 4;
                            if (beginVariable != null && previousEnd != null && nextBeginVariable != null
                                    && nextBeginTarget != null) {
                                system.addCentering(beginVariable, previousEnd, totalBeginMargin, 0.5F, nextBeginVariable,
                                        nextBeginTarget, totalEndMargin, strength);
                            }
                        }
                        if (current.visibility != 8) {
                            previousVisible = current;
                        }
                    }
                    Anchor begin = firstVisible.anchors[offset];
                    Anchor beginTarget = first.anchors[offset].target;
                    Anchor[] lastVisibleAnchors = lastVisible.anchors;
                    int endIndex = offset + 1;
                    Anchor end = lastVisibleAnchors[endIndex];
                    Anchor endTarget = last.anchors[endIndex].target;
                    // With two or more visible widgets, the outer ones are pinned to the chain's
                    // targets by equalities at strength 5. A single visible widget is instead
                    // centred between both targets when both exist.
                    if (beginTarget != null) {
                        if (firstVisible != lastVisible) {
                            system.addEquality(begin.variable, beginTarget.variable, begin.getMargin(), 5);
                        } else if (endTarget != null) {
                            system.addCentering(begin.variable, beginTarget.variable, begin.getMargin(), 0.5F, end.variable,
                                    endTarget.variable, end.getMargin(), 5);
                        }
                    }
                    if (endTarget != null && firstVisible != lastVisible) {
                        system.addEquality(end.variable, endTarget.variable, -end.getMargin(), 5);
                    }
                }
                // Spread and spread-inside chains with several visible widgets are also centred as
                // a whole at strength 5, between the begin target of the first visible widget and
                // the end target.
                if ((isSpread != 0 || isSpreadInside != 0) && firstVisible != null && firstVisible != lastVisible) {
                    Anchor[] firstAnchors = firstVisible.anchors;
                    Anchor begin = firstAnchors[offset];
                    if (lastVisible == null) {
                        lastVisible = firstVisible;
                    }
                    Anchor[] lastAnchors = lastVisible.anchors;
                    int endIndex = offset + 1;
                    Anchor end = lastAnchors[endIndex];
                    Anchor beginTarget = begin.target;
                    Variable beginTargetVariable;
                    if (beginTarget != null) {
                        beginTargetVariable = beginTarget.variable;
                    } else {
                        beginTargetVariable = null;
                    }
                    Anchor endTarget = end.target;
                    Variable endTargetVariable;
                    if (endTarget != null) {
                        endTargetVariable = endTarget.variable;
                    } else {
                        endTargetVariable = null;
                    }
                    // When hidden widgets trail the last visible one, the end target comes from
                    // the last widget instead. If that widget has no end target, endTargetVariable
                    // becomes null and no centring is added.
                    if (last != lastVisible) {
                        Anchor lastEndTarget = last.anchors[endIndex].target;
                        if (lastEndTarget != null) {
                            lastEndVariable = lastEndTarget.variable;
                        }
                        endTargetVariable = lastEndVariable;
                    }
                    if (firstVisible == lastVisible) {
                        begin = firstAnchors[offset];
                        end = firstAnchors[endIndex];
                    }
                    if (beginTargetVariable != null && endTargetVariable != null) {
                        int beginMargin = begin.getMargin();
                        int endMargin = lastVisible.anchors[endIndex].getMargin();
                        system.addCentering(begin.variable, beginTargetVariable, beginMargin, 0.5F, endTargetVariable,
                                end.variable, endMargin, 5);
                    }
                }
            }
        }
    }

    /**
     * Family 1 gives a cut shape; 0 and every other value give a rounded one.
     */
    public static CornerShape createCornerShape(int cornerFamily) {
        if (cornerFamily != 0) {
            if (cornerFamily != 1) {
                return new RoundedCornerShape();
            }
            return new CutCornerShape();
        }
        return new RoundedCornerShape();
    }

    // Maps a primitive class to its boxed counterpart; other classes are returned as they are.
    public static final Class getJavaObjectType(TypeRef type) {
        com.bumptech.glide.manager.b_2.n(type, "<this>");
        // Requires a ClassReference, and any other TypeRef fails the cast. Example: int maps to
        // Integer and void to Void, while String is returned as is.
        Class javaClass = ((ClassReference) type).getJClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        switch (javaClass.getName()) {
            case "double":
                javaClass = Double.class;
                break;
            case "int":
                javaClass = Integer.class;
                break;
            case "byte":
                javaClass = Byte.class;
                break;
            case "char":
                javaClass = Character.class;
                break;
            case "long":
                javaClass = Long.class;
                break;
            case "void":
                javaClass = Void.class;
                break;
            case "boolean":
                javaClass = Boolean.class;
                break;
            case "float":
                javaClass = Float.class;
                break;
            case "short":
                javaClass = Short.class;
                break;
            default:
                break;
        }
        return javaClass;
    }

    // Starts the block as a coroutine in the scope's context, adding the default dispatcher when none is set.
    public static Task launch(Scope scope, SuspendBlock block) {
        EmptyContext empty = EmptyContext.INSTANCE;
        ExecutionContext scopeContext = ((ScopedContext) scope).coroutineContext;
        Boolean falseValue = Boolean.FALSE;
        HasCopyableElement hasCopyable = HasCopyableElement.INSTANCE;
        // When the fold over the scope's context returns true, the new context is rebuilt through
        // CopyContextFold with an ObjectHolder. Otherwise the empty context is simply added.
        boolean scopeHasCopyable = (Boolean) scopeContext.fold(falseValue, hasCopyable);
        Objects.requireNonNull(empty);
        com.bumptech.glide.manager.b_2.n(hasCopyable, "operation");
        boolean addedHasCopyable = falseValue;
        ExecutionContext combined;
        if (!scopeHasCopyable && !addedHasCopyable) {
            combined = scopeContext.plus(empty);
        } else {
            ObjectHolder holder = new ObjectHolder<>();
            holder.element = empty;
            ExecutionContext folded = scopeContext.fold(empty, new CopyContextFold(holder));
            if (addedHasCopyable) {
                holder.element = ((ExecutionContext) holder.element).fold(empty, FoldCopyable.INSTANCE);
            }
            combined = folded.plus((ExecutionContext) holder.element);
        }
        BackgroundDispatcher dispatcher = Dispatching.defaultDispatcher;
        // The default dispatcher is added only when the combined context is not already that
        // dispatcher and holds no Interceptor element, so a dispatcher set by the scope is kept.
        ExecutionContext context = combined != dispatcher && combined.get(Interceptor.Key.INSTANCE) == null
                ? combined.plus(dispatcher) : combined;
        AbstractTask task = new LaunchedCoroutine(context, true);
        // EnumOrdinals.ordinal(1) picks the start branch. Branch 0 creates, intercepts and resumes
        // cancellably; 1 starts nothing and just returns the task; 2 creates, intercepts and
        // resumes directly; 3 runs the block on the calling thread.
        int start = EnumOrdinals.ordinal(1);
        if (start != 0) {
            if (start != 1) {
                if (start != 2) {
                    if (start != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Object result;
                    // Branch 3 swaps in the task's thread context for the call and restores it in
                    // finally, even on an exception. A thrown error completes the task as a
                    // failure and is not rethrown. Any result other than COROUTINE_SUSPENDED
                    // completes the task at once.
                    try {
                        ExecutionContext taskContext = task.context;
                        Object previous = ThreadContextKt.updateThreadContext(taskContext, null);
                        try {
                            TypeChecks.checkFunction(block);
                            result = block.invoke(task, task);
                        } finally {
                            ThreadContextKt.restoreThreadContext(taskContext, previous);
                        }
                    } catch (Throwable error) {
                        task.resumeWith(createFailure(error));
                        return task;
                    }
                    if (result != CoroutineState.COROUTINE_SUSPENDED) {
                        task.resumeWith(result);
                    }
                } else {
                    CoroutineHelpers.intercepted(CoroutineHelpers.createCoroutine(block, task, task))
                            .resumeWith(UnitValue.INSTANCE);
                }
            }
        } else {
            try {
                CoroutineHelpers.resumeCancellable(
                        CoroutineHelpers.intercepted(CoroutineHelpers.createCoroutine(block, task, task)),
                        UnitValue.INSTANCE, null);
            } catch (Throwable error) {
                // In branch 0, a failure while starting marks the task as failed and is also
                // rethrown to the caller.
                task.resumeWith(createFailure(error));
                throw error;
            }
        }
        return task;
    }

    public static final void disposeSafely(DisposableResource resource) {
        // Calls dispose only on a non-null resource that reports it is not yet disposed; null is
        // ignored.
        if (resource != null) {
            if (!!resource.isDisposed()) {
                resource = null;
            }
            if (resource != null) {
                resource.dispose();
            }
        }
    }

    public static void emitComplete(EventObserver observer, AtomicInteger wip, ErrorHolder errors) {
        // wip counts emission activity. The increment returns 0 only when no emitNext is running,
        // and the terminal event is then sent here. Otherwise the running emitNext sees a nonzero
        // count after its decrement and delivers the terminal event itself.
        if (wip.getAndIncrement() == 0) {
            // An error already collected in errors takes precedence over completion.
            Throwable error = ErrorTracking.terminate(errors);
            if (error != null) {
                observer.onError(error);
            } else {
                observer.onComplete();
            }
        }
    }

    public static void emitError(EventObserver observer, Throwable error, AtomicInteger wip, ErrorHolder errors) {
        // When addError returns false, the error is not queued and goes to ErrorHooks.onError
        // instead.
        if (ErrorTracking.addError(errors, error)) {
            // Same handoff as emitComplete: only a caller that finds wip at 0 calls onError.
            if (wip.getAndIncrement() == 0) {
                observer.onError(ErrorTracking.terminate(errors));
            }
        } else {
            ErrorHooks.onError(error);
        }
    }

    public static void emitNext(EventObserver observer, Object value, AtomicInteger wip, ErrorHolder errors) {
        // The value is delivered only if wip was 0 and this call moved it to 1. Otherwise the
        // value is not passed on, and nothing retries it.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            observer.onNext(value);
            // A nonzero count after the decrement means emitComplete or emitError ran during
            // onNext, so the terminal event they deferred is sent here.
            if (wip.decrementAndGet() != 0) {
                Throwable error = ErrorTracking.terminate(errors);
                if (error != null) {
                    observer.onError(error);
                } else {
                    observer.onComplete();
                }
            }
        }
    }

    // Adds an empty animator lasting as long as the longest one, so the set's duration covers all of them.
    public static void playTogether(AnimatorSet set, List animators) {
        int size = animators.size();
        long totalDuration = 0L;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) animators.get(i);
            long startDelay = animator.getStartDelay();
            // Start delay counts toward the length. Example: a 300 ms animator with a 100 ms delay
            // and a 200 ms animator give a 400 ms placeholder.
            totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
        }
        Animator animator = ValueAnimator.ofInt(0, 0);
        animator.setDuration(totalDuration);
        // Inserts at index 0 of the caller's list, so that list must accept additions, and the
        // caller sees the extra element afterwards.
        animators.add(0, animator);
        set.playTogether(animators);
    }

    // Subtracts the produced amount from the requested one; returns the new amount.
    public static long produced(AtomicLong requested, long amount) {
        long current;
        long updated;
        do {
            current = requested.get();
            // Long.MAX_VALUE stands for an unbounded request and is never reduced.
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            updated = current - amount;
            // Producing more than requested is reported through ErrorHooks and clamps the count to
            // 0. Example: requested 3 and produced 5 reports -2 and stores 0.
            if (updated < 0L) {
                ErrorHooks.onError(new IllegalStateException(androidx.activity.result.e.g("More produced than requested: ", updated)));
                updated = 0L;
            }
        } while (!requested.compareAndSet(current, updated));
        // Unlike addCap, this returns the new value, so callers can tell when the request reaches
        // 0.
        return updated;
    }

    public static void setElevation(View view, float elevation) {
        Drawable background = view.getBackground();
        // Only an ElevationShapeDrawable background is changed; any other background is left
        // alone.
        if (background instanceof ElevationShapeDrawable) {
            ((ElevationShapeDrawable) background).setElevation(elevation);
        }
    }

    public static void setParentAbsoluteElevation(View view) {
        Drawable background = view.getBackground();
        // Views whose background is not an ElevationShapeDrawable are skipped without any work.
        if (background instanceof ElevationShapeDrawable) {
            setParentAbsoluteElevation(view, (ElevationShapeDrawable) background);
        }
    }

    public void updateWidget(int widgetId) {
        AppSettings settings = AppSettings.INSTANCE;
        String key = AppSettings.getWidgetLocationKey(widgetId);
        // A widget without a location key triggers a full remote update. Mask 1 forces dataUpdate
        // to true, while skipWidgets stays true, so no per-key jobs are added. With a key, only
        // this widget gets a request-type-2 job.
        if (key == null) {
            enqueueRemoteUpdate(this, false, true, 1);
        } else {
            enqueueWidgetUpdate(2, new int[]{widgetId}, key);
        }
    }

    // Schedules a one-time and a periodic widget update for the given location key.
    public void enqueueWidgetUpdate(int requestType, int[] widgetIds, String locationKey) {
        String key = locationKey;
        App.Companion app;
        int index;
        OutOfMemoryError oomError;
        Exception error;
        try {
            try {
                // With a null key, the key is read from the first widget id, so all the given ids
                // are taken to share it.
                if (locationKey == null) {
                    AppSettings settings = AppSettings.INSTANCE;
                    key = AppSettings.getWidgetLocationKey(ArrayUtils.first(widgetIds));
                }
                app = App.companion;
                // Unique names append the key, so each location key owns one pending one-time job,
                // and cancelling first replaces any earlier one.
                WorkScheduler.getInstance(app.getInstance()).cancelUniqueWork("WORK_UNIQUE_WIDGET_UPDATE_NAME" + key);
                Request.Builder<OneTimeRequest.Builder, OneTimeRequest> builder =
                        new OneTimeRequest.Builder(WidgetUpdateWork.class);
                HashMap map = new HashMap<>();
                WidgetUpdateWork.Companion companion = WidgetUpdateWork.companion;
                WidgetUpdateWork.Companion companion1 = WidgetUpdateWork.companion;
                String tag = Data.b;
                // Ids are boxed into an Integer array for the w_id entry.
                Integer[] ids = new Integer[widgetIds.length];
                index = 0;
                for (int i = 0; i < widgetIds.length; i++) {
                    ids[i] = widgetIds[i];
                }
                map.put("w_id", ids);
                map.put("request_type", requestType);
                Data data = new Data(map);
                Data.toByteArrayInternal(data);
                Request.Builder withData = (OneTimeRequest.Builder) builder.setInputData(data);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                Request request = ((OneTimeRequest.Builder) ((OneTimeRequest.Builder) withData.setInitialDelay(120000L))
                        .markExpedited()).build();
                com.bumptech.glide.manager.b_2.m(request, "Builder(\n               \u2026nit.MILLISECONDS).build()");
                OneTimeRequest oneTimeRequest = (OneTimeRequest) request;
                WorkScheduler.getInstance(app.getInstance()).beginUniqueWork("WORK_UNIQUE_WIDGET_UPDATE_NAME" + key,
                        oneTimeRequest).enqueue();
            } catch (Exception caught) {
                error = caught;
                return;
            }
        } catch (OutOfMemoryError caught) {
            oomError = caught;
            System.gc();
            return;
        }
        try {
            try {
                Requirements.Builder requirements = new Requirements.Builder();
                requirements.networkType = NetworkKind.CONNECTED;
                // Uses the same timing as the remote periodic job: a 30-minute interval, a
                // 5-minute flex, a 10-second initial delay and a connected network.
                Request.Builder periodicBuilder = (PeriodicRequest.Builder) ((PeriodicRequest.Builder) new PeriodicRequest.Builder(
                        WidgetUpdateWork.class, 1800000L, 300000L).setInitialDelay(10000L))
                        .setConstraints(new Requirements(requirements));
                HashMap map = new HashMap<>();
                String tag = Data.b;
                Integer[] ids = new Integer[widgetIds.length];
                // index is still 0 here, so this loop copies every id.
                for (; index < widgetIds.length; index++) {
                    ids[index] = widgetIds[index];
                }
                map.put("w_id", ids);
                // Periodic runs always use request type 1, whatever requestType the one-time job
                // received.
                map.put("request_type", 1);
                Data data = new Data(map);
                Data.toByteArrayInternal(data);
                Request request = ((PeriodicRequest.Builder) ((PeriodicRequest.Builder) periodicBuilder.setInputData(data))
                        .addTag("WORK_TAG_WIDGET_PRIODIC_UPDATE")).build();
                com.bumptech.glide.manager.b_2.m(request, "Builder(\n               \u2026                 .build()");
                PeriodicRequest periodicRequest = (PeriodicRequest) request;
                // The periodic unique name is per key, and e() cancels it once no widget uses the
                // key.
                WorkScheduler.getInstance(app.getInstance())
                        .enqueueUniquePeriodicWork("WORK_UNIQUE_WIDGET_PERIODIC_UPDATE_TAST" + key, 1, periodicRequest);
                return;
            } catch (Exception caught) {
                error = caught;
                return;
            }
        } catch (OutOfMemoryError caught) {
            try {
                try {
                    System.gc();
                    return;
                } catch (Exception inner) {
                    error = inner;
                    return;
                }
            } catch (OutOfMemoryError inner) {
                oomError = inner;
            }
        }
        System.gc();
    }

    public void scheduleLocationPush() {
        try {
            // An hourly job whose flex equals its interval, tagged and enqueued under a fixed
            // unique name with policy 2. The other periodic jobs here use policy 1.
            long interval = TimeUnit.HOURS.toMillis(1L);
            Requirements.Builder requirements = new Requirements.Builder();
            requirements.networkType = NetworkKind.CONNECTED;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Class workClass = LocationPushWork.class;
            Request request = ((PeriodicRequest.Builder) ((PeriodicRequest.Builder) new PeriodicRequest.Builder(workClass,
                    interval, interval).setConstraints(new Requirements(requirements))).addTag("WORK_TAG_LOCATION_PUSH"))
                    .build();
            com.bumptech.glide.manager.b_2.m(request, "Builder(\n               \u2026AG_LOCATION_PUSH).build()");
            PeriodicRequest periodicRequest = (PeriodicRequest) request;
            WorkScheduler.getInstance(App.companion.getInstance())
                    .enqueueUniquePeriodicWork("WORK_UNIQUE_PERIODIC_LOCATION_PUSH", 2, periodicRequest);
        } catch (Exception ignored) {} catch (OutOfMemoryError ignored) {
            System.gc();
        }
    }

    public void schedulePeriodicTasks() {
        Requirements.Builder requirementsBuilder = new Requirements.Builder();
        requirementsBuilder.networkType = NetworkKind.CONNECTED;
        Requirements requirements = new Requirements(requirementsBuilder);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Runs every 900000 ms (15 minutes) with a 5-minute flex on a connected network. There is
        // no try block here, so scheduling errors reach the caller.
        Request request = ((PeriodicRequest.Builder) ((PeriodicRequest.Builder) new PeriodicRequest.Builder(
                PeriodicTasksWork.class, 900000L, 300000L).setConstraints(requirements)).addTag("WORK_TAG_PERDIC_TAST"))
                .build();
        com.bumptech.glide.manager.b_2.m(request, "Builder(\n            Per\u2026AST)\n            .build()");
        PeriodicRequest periodicRequest = (PeriodicRequest) request;
        WorkScheduler.getInstance(App.companion.getInstance())
                .enqueueUniquePeriodicWork("WORK_UNIQUE_PERIODIC_CHECK_TAST", 1, periodicRequest);
    }

    public void publishWeather(Context context, CurrentConditionBean bean, List list, DailyForecastsBean bean1,
            LocationBean bean2) {
        WeatherState state = WeatherState.INSTANCE;
        Resource.Companion companion = Resource.Companion;
        // Current conditions, the hourly list and daily forecasts are wrapped as success
        // resources, while the location is published bare. All four are published before widgets
        // are redrawn and before the notification service starts.
        Resource resource = companion.success(bean);
        WeatherState.currentCondition.publish(resource);
        Resource resource1 = companion.success(list);
        WeatherState.hourlyForecast.publish(resource1);
        Resource resource2 = companion.success(bean1);
        WeatherState.dailyForecast.publish(resource2);
        WeatherState.location.publish(bean2);
        updateAllWidgets(context, bean, bean1, list, bean2);
        AppSettings settings = AppSettings.INSTANCE;
        // The notification service is started only while the notification switch is on.
        if (AppSettings.isNotificationSwitch()) {
            NotificationService.companion.start(context);
        }
    }

    // Redraws every widget that follows the current location (no location key stored for it).
    public void updateAllWidgets(Context context, CurrentConditionBean bean, DailyForecastsBean bean1, List list,
            LocationBean bean2) {
        // Returns at once when no provider class has any placed widget.
        if (!hasWidgets(context)) {
            return;
        }
        CWeatherWidget21.Companion widget21 = CWeatherWidget21.companion;
        // The same pattern repeats for each provider class: ids from y_2.l are filtered to those
        // with no location key, and each is redrawn directly from the given data.
        int[] ids = y_2.l(context, CWeatherWidget21.class, AppWidgetManager.getInstance(context), "appWidgetIds");
        ArrayList list1 = new ArrayList<>();
        int length = ids.length;
        int i = 0;
        while (true) {
            int unassigned = 1;
            if (i >= length) {
                break;
            }
            int widgetId = ids[i];
            AppSettings settings = AppSettings.INSTANCE;
            if (AppSettings.getWidgetLocationKey(widgetId) != null) {
                unassigned = 0;
            }
            if (unassigned != 0) {
                list1.add(Integer.valueOf(widgetId));
            }
            i++;
        }
        for (Number number : (ArrayList<Number>) list1) {
            int intValue = number.intValue();
            CWeatherWidget21.Companion companion = CWeatherWidget21.companion;
            CWeatherWidget21.Companion.updateWidget(context, intValue, bean, bean1, bean2, false, 32);
        }
        CWeatherWidget41.Companion widget41 = CWeatherWidget41.companion;
        int[] ids1 = y_2.l(context, CWeatherWidget41.class, AppWidgetManager.getInstance(context), "appWidgetIds");
        ArrayList list2 = new ArrayList<>();
        for (int widgetId : ids1) {
            AppSettings settings = AppSettings.INSTANCE;
            if ((AppSettings.getWidgetLocationKey(widgetId) == null ? 1 : 0) != 0) {
                list2.add(Integer.valueOf(widgetId));
            }
        }
        for (Number number : (ArrayList<Number>) list2) {
            int intValue = number.intValue();
            CWeatherWidget41.Companion companion = CWeatherWidget41.companion;
            CWeatherWidget41.Companion.updateWidget(context, intValue, bean, bean1, bean2, false, 32);
        }
        CWeatherWidget42.Companion widget42 = CWeatherWidget42.companion;
        int[] ids2 = y_2.l(context, CWeatherWidget42.class, AppWidgetManager.getInstance(context), "appWidgetIds");
        ArrayList list3 = new ArrayList<>();
        for (int widgetId : ids2) {
            AppSettings settings = AppSettings.INSTANCE;
            if ((AppSettings.getWidgetLocationKey(widgetId) == null ? 1 : 0) != 0) {
                list3.add(Integer.valueOf(widgetId));
            }
        }
        for (Number number : (ArrayList<Number>) list3) {
            int intValue = number.intValue();
            CWeatherWidget42.Companion companion = CWeatherWidget42.companion;
            // This provider receives no daily forecast and a different trailing value from the
            // others.
            CWeatherWidget42.Companion.updateWidget(context, intValue, bean, bean2, false, 16);
        }
        NormalWeatherWidget42.Companion normal42 = NormalWeatherWidget42.companion;
        int[] ids3 = y_2.l(context, NormalWeatherWidget42.class, AppWidgetManager.getInstance(context), "appWidgetIds");
        ArrayList list4 = new ArrayList<>();
        for (int widgetId : ids3) {
            AppSettings settings = AppSettings.INSTANCE;
            if ((AppSettings.getWidgetLocationKey(widgetId) == null ? 1 : 0) != 0) {
                list4.add(Integer.valueOf(widgetId));
            }
        }
        for (Number number : (ArrayList<Number>) list4) {
            int intValue = number.intValue();
            NormalWeatherWidget42.Companion companion = NormalWeatherWidget42.companion;
            NormalWeatherWidget42.Companion.updateWidget(context, intValue, bean, bean1, bean2, false, 32);
        }
        WeatherDailyWidget.Companion daily = WeatherDailyWidget.companion;
        int[] ids4 = y_2.l(context, WeatherDailyWidget.class, AppWidgetManager.getInstance(context), "appWidgetIds");
        ArrayList list5 = new ArrayList<>();
        for (int widgetId : ids4) {
            AppSettings settings = AppSettings.INSTANCE;
            if ((AppSettings.getWidgetLocationKey(widgetId) == null ? 1 : 0) != 0) {
                list5.add(Integer.valueOf(widgetId));
            }
        }
        for (Number number : (ArrayList<Number>) list5) {
            int intValue = number.intValue();
            WeatherDailyWidget.Companion companion = WeatherDailyWidget.companion;
            WeatherDailyWidget.Companion.updateWidget(context, intValue, bean, bean1, bean2, false, 32);
        }
        WeatherTransparentDailyWidget.Companion transparentDaily = WeatherTransparentDailyWidget.companion;
        int[] ids5 = y_2.l(context, WeatherTransparentDailyWidget.class, AppWidgetManager.getInstance(context),
                "appWidgetIds");
        ArrayList list6 = new ArrayList<>();
        for (int widgetId : ids5) {
            AppSettings settings = AppSettings.INSTANCE;
            if ((AppSettings.getWidgetLocationKey(widgetId) == null ? 1 : 0) != 0) {
                list6.add(Integer.valueOf(widgetId));
            }
        }
        for (Number number : (ArrayList<Number>) list6) {
            int intValue = number.intValue();
            WeatherTransparentDailyWidget.Companion companion = WeatherTransparentDailyWidget.companion;
            WeatherTransparentDailyWidget.Companion.updateWidget(context, intValue, bean, bean1, bean2, false, 32);
        }
        ClockSenseWidget.Companion clockSense = ClockSenseWidget.companion;
        int[] ids6 = y_2.l(context, ClockSenseWidget.class, AppWidgetManager.getInstance(context), "appWidgetIds");
        ArrayList list7 = new ArrayList<>();
        for (int widgetId : ids6) {
            AppSettings settings = AppSettings.INSTANCE;
            if ((AppSettings.getWidgetLocationKey(widgetId) == null ? 1 : 0) != 0) {
                list7.add(Integer.valueOf(widgetId));
            }
        }
        for (Number number : (ArrayList<Number>) list7) {
            int intValue = number.intValue();
            ClockSenseWidget.Companion companion = ClockSenseWidget.companion;
            ClockSenseWidget.Companion.updateWidget(context, intValue, bean, bean1, bean2, false, 32);
        }
        AppolloWidget.Companion appollo = AppolloWidget.companion;
        int[] ids7 = y_2.l(context, AppolloWidget.class, AppWidgetManager.getInstance(context), "appWidgetIds");
        ArrayList list8 = new ArrayList<>();
        for (int widgetId : ids7) {
            AppSettings settings = AppSettings.INSTANCE;
            if ((AppSettings.getWidgetLocationKey(widgetId) == null ? 1 : 0) != 0) {
                list8.add(Integer.valueOf(widgetId));
            }
        }
        for (Number number : (ArrayList<Number>) list8) {
            int intValue = number.intValue();
            AppolloWidget.Companion companion = AppolloWidget.companion;
            AppolloWidget.Companion.updateWidget(context, intValue, bean, bean1, bean2, false, 32);
        }
        HourlyChartWidget.Companion hourlyChart = HourlyChartWidget.companion;
        int[] ids8 = y_2.l(context, HourlyChartWidget.class, AppWidgetManager.getInstance(context), "appWidgetIds");
        ArrayList list9 = new ArrayList<>();
        for (int widgetId : ids8) {
            AppSettings settings = AppSettings.INSTANCE;
            if ((AppSettings.getWidgetLocationKey(widgetId) == null ? 1 : 0) != 0) {
                list9.add(Integer.valueOf(widgetId));
            }
        }
        for (Number number : (ArrayList<Number>) list9) {
            int intValue = number.intValue();
            HourlyChartWidget.Companion companion = HourlyChartWidget.companion;
            // Only this provider also receives the hourly list.
            HourlyChartWidget.Companion.updateWidget(context, intValue, bean, list, bean1, bean2, false, 64);
        }
    }

    public List getWidgetClasses() {
        // Lists nine provider classes. getWidgetIdsByProvider, hasWidgets and e all iterate this
        // list, so a provider missing from it is ignored by all three.
        ArrayList list = new ArrayList<>();
        list.add(CWeatherWidget21.class);
        list.add(CWeatherWidget41.class);
        list.add(CWeatherWidget42.class);
        list.add(WeatherTransparentDailyWidget.class);
        list.add(NormalWeatherWidget42.class);
        list.add(WeatherDailyWidget.class);
        list.add(ClockSenseWidget.class);
        list.add(AppolloWidget.class);
        list.add(HourlyChartWidget.class);
        return list;
    }

    // Groups the ids of widgets that have a stored location key by that key.
    public Map getWidgetIdsByProvider(Context context) {
        List classes = getWidgetClasses();
        HashMap map = new HashMap<>();
        Iterator iterator = ((ArrayList) classes).iterator();
        while (iterator.hasNext()) {
            for (int widgetId : y_2.l(context, (Class) iterator.next(), AppWidgetManager.getInstance(context),
                    "getInstance(context).get\u2026idgetClass)\n            )")) {
                AppSettings settings = AppSettings.INSTANCE;
                String key = AppSettings.getWidgetLocationKey(widgetId);
                if (key != null) {
                    // Ids from different provider classes with the same key land in one list, so
                    // widgets of two classes set to one location share one entry and one job.
                    List ids = (List) map.get(key);
                    if (ids == null) {
                        ids = new ArrayList<>();
                    }
                    ids.add(Integer.valueOf(widgetId));
                    map.put(key, ids);
                }
            }
        }
        return map;
    }

    // Cancels the periodic update for the key unless some widget still uses it.
    public void e(String key) {
        // Checks every placed widget of every class. The first one for which b_2.h(key, storedKey)
        // is true makes the method return without cancelling anything.
        for (Class widgetClass : (ArrayList<Class>) getWidgetClasses()) {
            App.Companion app = App.companion;
            int[] appWidgetIds = AppWidgetManager.getInstance(app.getInstance())
                    .getAppWidgetIds(new ComponentName(app.getInstance(), widgetClass));
            com.bumptech.glide.manager.b_2.m(appWidgetIds, "getInstance(App.instance\u2026nce, clazz)\n            )");
            for (int widgetId : appWidgetIds) {
                AppSettings settings = AppSettings.INSTANCE;
                if (com.bumptech.glide.manager.b_2.h(key, AppSettings.getWidgetLocationKey(widgetId))) {
                    return;
                }
            }
        }
        // Reached only when no widget matched. It cancels only the periodic job, so a pending
        // one-time job for the key is left in place.
        WorkScheduler.getInstance(App.companion.getInstance())
                .cancelUniqueWork("WORK_UNIQUE_WIDGET_PERIODIC_UPDATE_TAST" + key);
    }

    public boolean hasWidgets(Context context) {
        com.bumptech.glide.manager.b_2.n(context, "context");
        Iterator iterator = ((ArrayList) getWidgetClasses()).iterator();
        int empty;
        do {
            boolean hasNext = iterator.hasNext();
            empty = 0;
            if (!hasNext) {
                return false;
            }
            // The loop moves past classes with no ids and returns true at the first class that has
            // any. It returns false only after every class turned out empty.
            if (y_2.l(context, (Class) iterator.next(), AppWidgetManager.getInstance(context), "appWidgetIds").length
                    == 0) {
                empty = 1;
            }
        } while ((empty ^ 1) == 0);
        return true;
    }

    public void refreshWidgets(Context context) {
        WeatherState state = WeatherState.INSTANCE;
        LocationBean location = WeatherState.location.current();
        Resource<CurrentConditionBean> resource = WeatherState.currentCondition.current();
        CurrentConditionBean current;
        if (resource != null) {
            current = resource.getData();
        } else {
            current = null;
        }
        Resource<DailyForecastsBean> resource1 = WeatherState.dailyForecast.current();
        DailyForecastsBean daily;
        if (resource1 != null) {
            daily = resource1.getData();
        } else {
            daily = null;
        }
        Resource<List<HourlyForecastBean>> resource2 = WeatherState.hourlyForecast.current();
        List<HourlyForecastBean> hourly;
        if (resource2 != null) {
            hourly = resource2.getData();
        } else {
            hourly = null;
        }
        // Location-following widgets are redrawn only when the cached location and all three
        // resources hold data; otherwise that step is skipped.
        if (current != null && daily != null && location != null && hourly != null) {
            updateAllWidgets(context, current, daily, hourly, location);
        }
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) getWidgetIdsByProvider(App.companion.getInstance()))
                .entrySet()) {
            String key = (String) entry.getKey();
            List value = (List) entry.getValue();
            ErrorLogger updater = UPDATER;
            WidgetUpdateWork.Companion companion = WidgetUpdateWork.companion;
            WidgetUpdateWork.Companion companion1 = WidgetUpdateWork.companion;
            // Each location key then gets a one-time job with request type 0 through UPDATER, plus
            // its periodic job.
            updater.enqueueWidgetUpdate(0, ListUtils.toIntArray(value), key);
        }
    }

    public static final boolean getSystemBoolean(String name, boolean defaultValue) {
        String value = getSystemProperty(name);
        // Boolean.parseBoolean gives true only for "true" in any letter case, so any other present
        // value, even "1", yields false rather than the default.
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    // Bit 4 of the mask selects the default minimum, bit 8 the default maximum.
    public static int getSystemInt(String name, int defaultValue, int minValue, int maxValue, int mask) {
        // Example: mask 12 checks the range 1..Integer.MAX_VALUE. Both bounds are ints, so a value
        // that passes the range check fits the int cast.
        return (int) getSystemLong(name, defaultValue, (mask & 4) != 0 ? 1 : minValue,
                (mask & 8) != 0 ? Integer.MAX_VALUE : maxValue);
    }

    public static long getSystemLongPositive(String name, long defaultValue) {
        // Accepts only values of 1 or more; a present value of 0 or below throws.
        return getSystemLong(name, defaultValue, 1L, Long.MAX_VALUE);
    }

    public static final void throwOnFailure(Object result) {
        try {
            // Only an Outcome.Failure throws its stored exception; any other result, including
            // null, returns normally. The catch only passes the throwable on through rethrow$.
            if (result instanceof Outcome.Failure) {
                throw ((Outcome.Failure) result).exception;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static String billingResponseName(int code) {
        // Codes 0 to 8 and 10000 to 10003 have names; every other code, negative ones included,
        // gives UNKNOWN.
        switch (code) {
            case 0:
                return "OK";
            case 1:
                return "USER_CANCELED";
            case 2:
                return "ACCOUNT_ERROR";
            case 3:
                return "BILLING_UNAVAILABLE";
            case 4:
                return "ITEM_UNAVAILABLE";
            case 5:
                return "DEVELOPER_ERROR";
            case 6:
                return "ERROR";
            case 7:
                return "ITEM_ALREADY_OWNED";
            case 8:
                return "ITEM_NOT_OWNED";
            default:
                switch (code) {
                    case 10000:
                        return "SERVICE_NOT_CONNECTED";
                    case 10001:
                        return "EXCEPTION";
                    case 10002:
                        return "WRONG_SIGNATURE";
                    case 10003:
                        return "NULL_INTENT";
                    default:
                        return "UNKNOWN";
                }
        }
    }

    // Returns the index of the value, or the bitwise complement of its insertion point.
    public static int binarySearch(int[] array, int size, int value) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // + binds before >>>, so this is (low + high) >>> 1. The unsigned shift keeps the
            // midpoint correct even if the sum overflows int.
            int mid = low + high >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                mid++;
                low = mid;
                continue;
            }
            if (midValue <= value) {
                return mid;
            }
            mid--;
            high = mid;
        }
        // Example: array {1, 3, 5}, size 3, value 4. mid 1 (3 < 4) sets low to 2, then mid 2 (5 >
        // 4) sets high to 1, so ~2 = -3 is returned and ~(-3) gives back insertion point 2. Only
        // the first size elements are searched, and they must be sorted.
        return ~low;
    }

    public static int binarySearch(long[] array, int size, long value) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // Same search as the int version, applied to long values; a negative result is again
            // the complement of the insertion point.
            int mid = low + high >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                mid++;
                low = mid;
                continue;
            }
            if (midValue <= value) {
                return mid;
            }
            mid--;
            high = mid;
        }
        return ~low;
    }

    public static final int compareValues(Comparable first, Comparable second) {
        // Identical references, including two nulls, compare as equal, and null sorts before any
        // non-null value.
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    public static final Object createFailure(Throwable exception) {
        // Wraps the exception so it can travel as a result value, as launch does when passing it
        // to resumeWith. throwOnFailure unwraps it again.
        com.bumptech.glide.manager.b_2.n(exception, "exception");
        return new Outcome.Failure(exception);
    }

    public static int dpToPx(int dp) {
        // Uses the system display metrics from Resources.getSystem rather than a context's, and
        // the cast drops the fractional part.
        return (int) TypedValue.applyDimension(1, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static boolean equal(Object first, Object second) {
        // Two nulls are equal, and a null first argument never equals a non-null second one.
        return first == second || first != null && first.equals(second);
    }

    public static final int getPendingIntentFlags() {
        // Chooses between two flag values by SDK level, with 31 as the cutoff.
        return Build.VERSION.SDK_INT >= 31 ? 201326592 : 134217728;
    }

    // Rounds the capacity up so the int array fills an allocation of 2^n - 12 bytes.
    public static int idealIntArraySize(int size) {
        // Example: size 5 is 20 bytes, which fits 32 - 12 = 20, so it stays 5. Size 6 is 24 bytes,
        // rounded up to 64 - 12 = 52, giving 13. A byte count above every candidate is returned
        // unchanged.
        int bytes = size * 4;
        for (int shift = 4; shift < 32; shift++) {
            int candidate = (1 << shift) - 12;
            if (bytes <= candidate) {
                bytes = candidate;
                break;
            }
        }
        return bytes / 4;
    }

    // Rounds the capacity up so the long array fills an allocation of 2^n - 12 bytes.
    public static int idealLongArraySize(int size) {
        // Example: size 1 is 8 bytes, rounded up to 20, giving 2. Size 3 is 24 bytes, rounded up
        // to 52, giving 6.
        int bytes = size * 8;
        for (int shift = 4; shift < 32; shift++) {
            int candidate = (1 << shift) - 12;
            if (bytes <= candidate) {
                bytes = candidate;
                break;
            }
        }
        return bytes / 8;
    }

    public static boolean isEditable(EditText text) {
        // Input type 0 counts as not editable; any other value counts as editable.
        return text.getInputType() != 0;
    }

    public boolean refreshWidget(Context context) {
        AppSettings settings = AppSettings.INSTANCE;
        // Acts as the gate for enqueueRemoteUpdate: true when the notification switch is on or
        // hasWidgets finds any placed widget.
        return AppSettings.isNotificationSwitch() || hasWidgets(context);
    }

    @Override
    public Object get() {
        FlagValues values = FlagRegistry.values;
        return zznm.zze();
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked generic cast lets any Throwable, checked ones included, be thrown without
        // a throws clause. The declared RuntimeException return is never reached.
        throw (T) thrown;
    }
}
