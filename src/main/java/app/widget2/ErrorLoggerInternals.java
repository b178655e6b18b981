/*
 * The members of the R8-merged bag app.widget2.ErrorLogger that no job calls and that can't compile
 * against the libraries' public API (ConstraintLayout solver internals, coroutine and RxJava internals,
 * private Material fields). Moved here unchanged from ErrorLogger so the rest of it can build; this file
 * stays on the left-out list.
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

final class ErrorLoggerInternals {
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

    public Object get() {
        FlagValues values = FlagRegistry.values;
        return zznm.zze();
    }
}
