/*
 * Forwards a message to the Unity player through reflection, returns a registry value as a
 * ValueSupplier, and picks an Objenesis instantiator for the running VM as an
 * InstantiatorStrategy. It also holds shared constants: an ExecutorFactory built from a null char
 * array, one default instance, an empty Element array and many int arrays of attribute resource
 * ids. sendUnityMessage looks up the player class once and keeps it in a public static field that
 * later calls reuse. get and newInstantiatorOf read no instance state, so the order of calls among
 * members does not matter.
 */
package app.io;

import android.util.Log;

import org.objenesis.instantiator.android.Android10Instantiator;

import flags.Registry;

import io.paperdb.R;

import java.io.Serializable;
import java.lang.reflect.Method;

import supplier.Defaults;
import supplier.Key;
import supplier.ValueSupplier;

import org.objenesis.instantiator.ObjectInstantiator;

import org.objenesis.instantiator.basic.AccessibleInstantiator;
import org.objenesis.instantiator.basic.ObjectInputStreamInstantiator;

import org.objenesis.instantiator.gcj.GCJInstantiator;

import org.objenesis.instantiator.perc.PercInstantiator;

import org.objenesis.instantiator.sun.SunReflectionFactoryInstantiator;

import org.objenesis.instantiator.sun.UnsafeFactoryInstantiator;

import org.objenesis.strategy.InstantiatorStrategy;
import org.objenesis.strategy.PlatformDescription;

import kotlin.jvm.internal.Intrinsics;

import org.objenesis.instantiator.android.Android17Instantiator;

import org.objenesis.instantiator.android.Android18Instantiator;

import model.Element;

/**
 * Implements two interfaces that share no data. The class declares no instance fields, so every
 * instance behaves the same and the static defaultInstance can serve all callers.
 */
public class UnityBridge implements ValueSupplier, InstantiatorStrategy {

    /**
     * Lazily filled by sendUnityMessage and then reused by later calls. It is public and not
     * final, so outside code can preset it to another class or reset it to null; a null value
     * makes the next call look the class up again.
     */
    public static Class<?> unityPlayerClass;

    /**
     * Calls the player's static UnitySendMessage(String, String, String) with the three arguments
     * in order. Every Exception is caught and logged, so a missing player class, a missing method
     * or a failure inside the invoked method never reaches the caller. Errors are not caught.
     */
    public static void sendUnityMessage(String gameObjectName, String methodName, String message) {
        try {
            // The lookup by name happens only while the cache is null. Class.forName returns a
            // class or throws, so after this step the field is non-null unless another thread
            // clears it in between.
            if (unityPlayerClass == null) {
                unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
            }

            Class<?> cls = unityPlayerClass;
            if (cls == null) {
                // Throws for a null cache and never returns; the throw null on the next line only
                // marks that this branch cannot complete normally. Either exception would be
                // caught by the handler below.
                Intrinsics.throwUninitializedPropertyAccessException("unityPlayer");
                throw null;
            }

            // getMethod finds only a public method whose parameters are exactly three Strings. The
            // method is looked up again on every call; only the class is cached.
            Method unitySendMessage = cls.getMethod("UnitySendMessage",
                    String.class, String.class, String.class);

            // The field is read a second time rather than reusing cls, so a value changed by
            // another thread between the two reads is what gets passed below.
            Class<?> cls2 = unityPlayerClass;
            if (cls2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("unityPlayer");
                throw null;
            }

            // UnitySendMessage is looked up as a static method, so reflection ignores the receiver
            // argument and the class object passed here has no effect on the call. An exception
            // thrown by the target arrives wrapped in InvocationTargetException and is logged like
            // any other.
            unitySendMessage.invoke(cls2, gameObjectName, methodName, message);
        } catch (Exception e) {
            // The failure is only logged under this tag with its stack trace; the caller gets no
            // signal that the message was not delivered.
            Log.e("cd.y", "Failed to send message to Unity", e);
        }
    }

    /**
     * Returns the registry's current value cast to int and boxed as an Integer, read fresh on
     * every call so no result is cached here.
     */
    @Override
    public Object get() {
        Key key = Defaults.key;
        return (int) Registry.instance.get().value();
    }

    // Picks an instantiator that suits the running VM.
    @Override
    public ObjectInstantiator newInstantiatorOf(Class cls) {
        // Checks run top to bottom and the first VM name that matches decides the result. Both
        // HotSpot and OpenJDK take this branch.
        if (PlatformDescription.isThisJVM("Java HotSpot") || PlatformDescription.isThisJVM("OpenJDK")) {
            // With GAE_VERSION set, a class that implements Serializable gets
            // ObjectInputStreamInstantiator and any other class gets AccessibleInstantiator.
            // Without it, SunReflectionFactoryInstantiator is used whatever the class.
            return PlatformDescription.GAE_VERSION != null
                    ? (Serializable.class.isAssignableFrom(cls))
                    ? new ObjectInputStreamInstantiator(cls)
                    : new AccessibleInstantiator(cls)

                    : new SunReflectionFactoryInstantiator(cls);
        } else if (PlatformDescription.isThisJVM("Dalvik")) {
            // An Android runtime that reports an OpenJDK-based library goes straight to
            // UnsafeFactoryInstantiator, ahead of the version checks below.
            if (PlatformDescription.isAndroidOpenJDK()) {
                return new UnsafeFactoryInstantiator(cls);
            }
            // Chooses by ANDROID_VERSION with inclusive bounds. For example 10 gives
            // Android10Instantiator, 15 fails the first test and passes the second so gives
            // Android17Instantiator, and 18 or more gives Android18Instantiator.
            return PlatformDescription.ANDROID_VERSION <= 10
                    ? new Android10Instantiator(cls)
                    : PlatformDescription.ANDROID_VERSION <= 17 ?
                    new Android17Instantiator(cls)
                    : new Android18Instantiator(cls);
        } else if (PlatformDescription.isThisJVM("BEA")) {
            // BEA shares the reflection-factory instantiator with the HotSpot and OpenJDK path
            // when GAE_VERSION is null.
            return new SunReflectionFactoryInstantiator(cls);
        } else if (PlatformDescription.isThisJVM("GNU libgcj")) {
            // The GNU libgcj runtime gets its own instantiator.
            return new GCJInstantiator(cls);
        } else if (PlatformDescription.isThisJVM("PERC")) {
            // The PERC runtime gets its own instantiator.
            return new PercInstantiator(cls);
        } else {
            // Any VM whose name matched none of the checks above falls back to the Unsafe-based
            // instantiator.
            return new UnsafeFactoryInstantiator(cls);
        }
    }

    /**
     * The cast to char[] sets the static type of the null argument, so overload resolution picks
     * the constructor that takes a char[].
     */
    public static final ExecutorFactory emptyCharsHolder = new ExecutorFactory((char[]) null);

    /**
     * Shared instance that callers can use as both a ValueSupplier and an InstantiatorStrategy
     * without creating new objects.
     */
    public static final UnityBridge defaultInstance = new UnityBridge();

    /**
     * A zero-length array has no elements to change, so one instance can be returned wherever an
     * empty Element array is needed.
     */
    public static final Element[] emptyArray = new Element[0];

    /**
     * Each of these int arrays lists attribute resource ids. Position matters: a TypedArray read
     * with an array uses the same index to fetch each value, so here background is at 0 and
     * elevation at 3. Inserting or reordering an entry shifts every later index. final fixes only
     * the array reference; its entries can still be written, and every reader would see that
     * write.
     */
    public static final int[] appBarLayoutAttrs = {android.R.attr.background, android.R.attr.touchscreenBlocksFocus, android.R.attr.keyboardNavigationCluster, R.attr.elevation, com.karumi.dexter.R.attr.expanded, com.stripe.android.R.attr.liftOnScroll, com.stripe.android.R.attr.liftOnScrollTargetViewId, com.stripe.android.R.attr.statusBarForeground};

    /**
     * Three entries, all from app resource classes with no framework attributes, at indices 0 to
     * 2.
     */
    public static final int[] appBarScrollAttrs = {com.stripe.android.R.attr.layout_scrollEffect, com.karumi.dexter.R.attr.layout_scrollFlags, com.karumi.dexter.R.attr.layout_scrollInterpolator};

    /**
     * Twelve entries in alphabetical order, from backgroundColor at 0 to verticalOffsetWithText at
     * 11.
     */
    public static final int[] badgeAttrs = {com.stripe.android.R.attr.backgroundColor, com.stripe.android.R.attr.badgeGravity, com.stripe.android.R.attr.badgeRadius, com.stripe.android.R.attr.badgeTextColor, com.stripe.android.R.attr.badgeWidePadding, com.stripe.android.R.attr.badgeWithTextRadius, com.stripe.android.R.attr.horizontalOffset, com.stripe.android.R.attr.horizontalOffsetWithText, com.stripe.android.R.attr.maxCharacterCount, com.stripe.android.R.attr.number, com.stripe.android.R.attr.verticalOffset, com.stripe.android.R.attr.verticalOffsetWithText};

    /**
     * The framework indeterminate attribute sits at 0, followed by eight app attributes, so
     * trackThickness is at 8.
     */
    public static final int[] circularProgressAttrs = {android.R.attr.indeterminate, com.stripe.android.R.attr.hideAnimationBehavior, com.stripe.android.R.attr.indicatorColor, com.stripe.android.R.attr.minHideDelay, com.stripe.android.R.attr.showAnimationBehavior, com.stripe.android.R.attr.showDelay, com.stripe.android.R.attr.trackColor, com.stripe.android.R.attr.trackCornerRadius, com.stripe.android.R.attr.trackThickness};

    /**
     * Three framework attributes (maxWidth, maxHeight, elevation) come first at 0 to 2;
     * backgroundTint is at 3 and the shape pair closes the array.
     */
    public static final int[] bottomSheetAttrs = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, R.attr.backgroundTint, com.stripe.android.R.attr.behavior_draggable, com.stripe.android.R.attr.behavior_expandedOffset, com.stripe.android.R.attr.behavior_fitToContents, com.stripe.android.R.attr.behavior_halfExpandedRatio, com.karumi.dexter.R.attr.behavior_hideable, com.karumi.dexter.R.attr.behavior_peekHeight, com.stripe.android.R.attr.behavior_saveFlags, com.karumi.dexter.R.attr.behavior_skipCollapsed, com.stripe.android.R.attr.gestureInsetBottomIgnored, com.stripe.android.R.attr.paddingBottomSystemWindowInsets, com.stripe.android.R.attr.paddingLeftSystemWindowInsets, com.stripe.android.R.attr.paddingRightSystemWindowInsets, com.stripe.android.R.attr.paddingTopSystemWindowInsets, com.stripe.android.R.attr.shapeAppearance, com.stripe.android.R.attr.shapeAppearanceOverlay};

    /**
     * minWidth and minHeight are at 0 and 1; the card and content-padding attributes follow from
     * 2.
     */
    public static final int[] cardViewAttrs = {android.R.attr.minWidth, android.R.attr.minHeight, com.stripe.android.R.attr.cardBackgroundColor, com.stripe.android.R.attr.cardCornerRadius, com.stripe.android.R.attr.cardElevation, com.stripe.android.R.attr.cardMaxElevation, com.stripe.android.R.attr.cardPreventCornerOverlap, com.stripe.android.R.attr.cardUseCompatPadding, com.stripe.android.R.attr.contentPadding, com.stripe.android.R.attr.contentPaddingBottom, com.stripe.android.R.attr.contentPaddingLeft, com.stripe.android.R.attr.contentPaddingRight, com.stripe.android.R.attr.contentPaddingTop};

    /**
     * Seven framework attributes occupy 0 to 6, with text at 5 and checkable at 6; the
     * chip-specific attributes start at 7.
     */
    public static final int[] chipAttrs = {android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable, com.stripe.android.R.attr.checkedIcon, com.stripe.android.R.attr.checkedIconEnabled, com.stripe.android.R.attr.checkedIconTint, com.stripe.android.R.attr.checkedIconVisible, com.stripe.android.R.attr.chipBackgroundColor, com.stripe.android.R.attr.chipCornerRadius, com.stripe.android.R.attr.chipEndPadding, com.stripe.android.R.attr.chipIcon, com.stripe.android.R.attr.chipIconEnabled, com.stripe.android.R.attr.chipIconSize, com.stripe.android.R.attr.chipIconTint, com.stripe.android.R.attr.chipIconVisible, com.stripe.android.R.attr.chipMinHeight, com.stripe.android.R.attr.chipMinTouchTargetSize, com.stripe.android.R.attr.chipStartPadding, com.stripe.android.R.attr.chipStrokeColor, com.stripe.android.R.attr.chipStrokeWidth, com.stripe.android.R.attr.chipSurfaceColor, R.attr.closeIcon, com.stripe.android.R.attr.closeIconEnabled, com.stripe.android.R.attr.closeIconEndPadding, com.stripe.android.R.attr.closeIconSize, com.stripe.android.R.attr.closeIconStartPadding, com.stripe.android.R.attr.closeIconTint, com.stripe.android.R.attr.closeIconVisible, com.stripe.android.R.attr.ensureMinTouchTargetSize, com.stripe.android.R.attr.hideMotionSpec, com.stripe.android.R.attr.iconEndPadding, com.stripe.android.R.attr.iconStartPadding, com.karumi.dexter.R.attr.rippleColor, com.stripe.android.R.attr.shapeAppearance, com.stripe.android.R.attr.shapeAppearanceOverlay, com.stripe.android.R.attr.showMotionSpec, com.stripe.android.R.attr.textEndPadding, com.stripe.android.R.attr.textStartPadding};

    /**
     * selectionRequired and singleSelection appear here at 4 and 6. buttonToggleGroupAttrs holds
     * the same two ids at 1 and 2, so an index is valid only for the array it was computed
     * against.
     */
    public static final int[] chipGroupAttrs = {com.stripe.android.R.attr.checkedChip, com.stripe.android.R.attr.chipSpacing, com.stripe.android.R.attr.chipSpacingHorizontal, com.stripe.android.R.attr.chipSpacingVertical, com.stripe.android.R.attr.selectionRequired, com.stripe.android.R.attr.singleLine, com.stripe.android.R.attr.singleSelection};

    /**
     * Three circular-indicator attributes at indices 0 to 2.
     */
    public static final int[] circularIndicatorAttrs = {com.stripe.android.R.attr.indicatorDirectionCircular, com.stripe.android.R.attr.indicatorInset, com.stripe.android.R.attr.indicatorSize};

    /**
     * Two clock-face color attributes at 0 and 1.
     */
    public static final int[] clockFaceAttrs = {com.stripe.android.R.attr.clockFaceBackgroundColor, com.stripe.android.R.attr.clockNumberTextColor};

    /**
     * materialCircleRadius also appears alone in circleImageViewAttrs, where its index is 0 rather
     * than 1.
     */
    public static final int[] clockHandAttrs = {com.stripe.android.R.attr.clockHandColor, com.stripe.android.R.attr.materialCircleRadius, com.stripe.android.R.attr.selectorSize};

    /**
     * behavior_autoHide at 0 is the same id as the only entry of fabAutoHideAttrs;
     * behavior_autoShrink is at 1.
     */
    public static final int[] extendedFabBehaviorAttrs = {com.karumi.dexter.R.attr.behavior_autoHide, com.stripe.android.R.attr.behavior_autoShrink};

    /**
     * enabled at 0 is the only framework attribute; backgroundTint, backgroundTintMode and
     * elevation come from the same resource class as the R import.
     */
    public static final int[] floatingActionButtonAttrs = {android.R.attr.enabled, R.attr.backgroundTint, R.attr.backgroundTintMode, com.karumi.dexter.R.attr.borderWidth, R.attr.elevation, com.stripe.android.R.attr.ensureMinTouchTargetSize, com.stripe.android.R.attr.fabCustomSize, com.karumi.dexter.R.attr.fabSize, com.stripe.android.R.attr.hideMotionSpec, com.stripe.android.R.attr.hoveredFocusedTranslationZ, com.stripe.android.R.attr.maxImageSize, com.karumi.dexter.R.attr.pressedTranslationZ, com.karumi.dexter.R.attr.rippleColor, com.stripe.android.R.attr.shapeAppearance, com.stripe.android.R.attr.shapeAppearanceOverlay, com.stripe.android.R.attr.showMotionSpec, com.karumi.dexter.R.attr.useCompatPadding};

    /**
     * One-element array holding only behavior_autoHide, at index 0.
     */
    public static final int[] fabAutoHideAttrs = {com.karumi.dexter.R.attr.behavior_autoHide};

    /**
     * Two spacing attributes: itemSpacing at 0 and lineSpacing at 1.
     */
    public static final int[] flowLayoutAttrs = {com.stripe.android.R.attr.itemSpacing, com.stripe.android.R.attr.lineSpacing};

    /**
     * Two framework attributes (foreground, foregroundGravity) followed by one app attribute at 2.
     */
    public static final int[] foregroundAttrs = {android.R.attr.foreground, android.R.attr.foregroundGravity, com.karumi.dexter.R.attr.foregroundInsidePadding};

    /**
     * Two entries: indeterminateAnimationType at 0 and indicatorDirectionLinear at 1.
     */
    public static final int[] linearProgressAttrs = {com.stripe.android.R.attr.indeterminateAnimationType, com.stripe.android.R.attr.indicatorDirectionLinear};

    /**
     * A single framework attribute, read at index 0.
     */
    public static final int[] inputTypeAttrs = {android.R.attr.inputType};

    /**
     * Six framework attributes fill 0 to 5 (background, the four insets, checkable);
     * backgroundTint starts the app attributes at 6.
     */
    public static final int[] materialButtonAttrs = {android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable, R.attr.backgroundTint, R.attr.backgroundTintMode, com.stripe.android.R.attr.cornerRadius, R.attr.elevation, R.attr.icon, com.stripe.android.R.attr.iconGravity, com.stripe.android.R.attr.iconPadding, com.stripe.android.R.attr.iconSize, R.attr.iconTint, R.attr.iconTintMode, com.karumi.dexter.R.attr.rippleColor, com.stripe.android.R.attr.shapeAppearance, com.stripe.android.R.attr.shapeAppearanceOverlay, com.stripe.android.R.attr.strokeColor, com.stripe.android.R.attr.strokeWidth};

    /**
     * Three entries: checkedButton at 0, selectionRequired at 1 and singleSelection at 2.
     */
    public static final int[] buttonToggleGroupAttrs = {com.stripe.android.R.attr.checkedButton, com.stripe.android.R.attr.selectionRequired, com.stripe.android.R.attr.singleSelection};

    /**
     * windowFullscreen at 0 is the only framework entry; the day and year style attributes follow.
     */
    public static final int[] calendarAttrs = {android.R.attr.windowFullscreen, com.stripe.android.R.attr.dayInvalidStyle, com.stripe.android.R.attr.daySelectedStyle, com.stripe.android.R.attr.dayStyle, com.stripe.android.R.attr.dayTodayStyle, com.stripe.android.R.attr.nestedScrollable, com.stripe.android.R.attr.rangeFillColor, com.stripe.android.R.attr.yearSelectedStyle, com.stripe.android.R.attr.yearStyle, com.stripe.android.R.attr.yearTodayStyle};

    /**
     * The same four framework inset attributes as materialButtonAttrs, but at 0 to 3 here instead
     * of 1 to 4.
     */
    public static final int[] menuItemAttrs = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, com.stripe.android.R.attr.itemFillColor, com.stripe.android.R.attr.itemShapeAppearance, com.stripe.android.R.attr.itemShapeAppearanceOverlay, com.stripe.android.R.attr.itemStrokeColor, com.stripe.android.R.attr.itemStrokeWidth, com.karumi.dexter.R.attr.itemTextColor};

    /**
     * checkable at 0 precedes the card, icon, ripple, shape and stroke attributes.
     */
    public static final int[] materialCardViewAttrs = {android.R.attr.checkable, com.stripe.android.R.attr.cardForegroundColor, com.stripe.android.R.attr.checkedIcon, com.stripe.android.R.attr.checkedIconMargin, com.stripe.android.R.attr.checkedIconSize, com.stripe.android.R.attr.checkedIconTint, com.karumi.dexter.R.attr.rippleColor, com.stripe.android.R.attr.shapeAppearance, com.stripe.android.R.attr.shapeAppearanceOverlay, com.stripe.android.R.attr.state_dragged, com.stripe.android.R.attr.strokeColor, com.stripe.android.R.attr.strokeWidth};

    /**
     * Holds the same two ids in the same order as materialRadioButtonAttrs, but as a separate
     * array, so a write to one does not change the other.
     */
    public static final int[] materialCheckBoxAttrs = {R.attr.buttonTint, com.stripe.android.R.attr.useMaterialThemeColors};

    /**
     * Same contents as materialCheckBoxAttrs: buttonTint at 0 and useMaterialThemeColors at 1.
     */
    public static final int[] materialRadioButtonAttrs = {R.attr.buttonTint, com.stripe.android.R.attr.useMaterialThemeColors};

    /**
     * The shapeAppearance and shapeAppearanceOverlay pair, which also appears inside several
     * larger arrays at other indices.
     */
    public static final int[] shapeAppearanceAttrs = {com.stripe.android.R.attr.shapeAppearance, com.stripe.android.R.attr.shapeAppearanceOverlay};

    /**
     * Holds two distinct lineHeight ids, one from the framework and one from the app resource
     * class, at 1 and 2.
     */
    public static final int[] lineHeightAttrs = {android.R.attr.letterSpacing, android.R.attr.lineHeight, R.attr.lineHeight};

    /**
     * Differs from lineHeightAttrs only at index 0, where textAppearance replaces letterSpacing.
     */
    public static final int[] lineHeightTextAttrs = {android.R.attr.textAppearance, android.R.attr.lineHeight, R.attr.lineHeight};

    /**
     * Three entries: navigationIconTint at 0, subtitleCentered at 1 and titleCentered at 2.
     */
    public static final int[] toolbarAttrs = {com.stripe.android.R.attr.navigationIconTint, com.stripe.android.R.attr.subtitleCentered, com.stripe.android.R.attr.titleCentered};

    /**
     * Four framework attributes come first (layout_gravity, background, fitsSystemWindows,
     * maxWidth); the remaining inset, item, menu and subheader attributes follow from index 4.
     */
    public static final int[] navigationViewAttrs = {android.R.attr.layout_gravity, android.R.attr.background, android.R.attr.fitsSystemWindows, android.R.attr.maxWidth, com.stripe.android.R.attr.bottomInsetScrimEnabled, com.stripe.android.R.attr.dividerInsetEnd, com.stripe.android.R.attr.dividerInsetStart, com.stripe.android.R.attr.drawerLayoutCornerSize, R.attr.elevation, com.karumi.dexter.R.attr.headerLayout, com.karumi.dexter.R.attr.itemBackground, com.stripe.android.R.attr.itemHorizontalPadding, com.stripe.android.R.attr.itemIconPadding, com.stripe.android.R.attr.itemIconSize, com.karumi.dexter.R.attr.itemIconTint, com.stripe.android.R.attr.itemMaxLines, com.stripe.android.R.attr.itemShapeAppearance, com.stripe.android.R.attr.itemShapeAppearanceOverlay, com.stripe.android.R.attr.itemShapeFillColor, com.stripe.android.R.attr.itemShapeInsetBottom, com.stripe.android.R.attr.itemShapeInsetEnd, com.stripe.android.R.attr.itemShapeInsetStart, com.stripe.android.R.attr.itemShapeInsetTop, com.karumi.dexter.R.attr.itemTextAppearance, com.karumi.dexter.R.attr.itemTextColor, com.stripe.android.R.attr.itemVerticalPadding, R.attr.menu, com.stripe.android.R.attr.shapeAppearance, com.stripe.android.R.attr.shapeAppearanceOverlay, com.stripe.android.R.attr.subheaderColor, com.stripe.android.R.attr.subheaderInsetEnd, com.stripe.android.R.attr.subheaderInsetStart, com.stripe.android.R.attr.subheaderTextAppearance, com.stripe.android.R.attr.topInsetScrimEnabled};

    /**
     * A single entry, read at index 0.
     */
    public static final int[] circleImageViewAttrs = {com.stripe.android.R.attr.materialCircleRadius};

    /**
     * A single entry: insetForeground at index 0.
     */
    public static final int[] scrimInsetsAttrs = {com.karumi.dexter.R.attr.insetForeground};

    /**
     * A single entry: behavior_overlapTop at index 0.
     */
    public static final int[] appBarOverlapAttrs = {com.karumi.dexter.R.attr.behavior_overlapTop};

    /**
     * Ten corner attributes: the five cornerFamily entries at 0 to 4, then the five cornerSize
     * entries at 5 to 9.
     */
    public static final int[] shapeableImageAttrs = {com.stripe.android.R.attr.cornerFamily, com.stripe.android.R.attr.cornerFamilyBottomLeft, com.stripe.android.R.attr.cornerFamilyBottomRight, com.stripe.android.R.attr.cornerFamilyTopLeft, com.stripe.android.R.attr.cornerFamilyTopRight, com.stripe.android.R.attr.cornerSize, com.stripe.android.R.attr.cornerSizeBottomLeft, com.stripe.android.R.attr.cornerSizeBottomRight, com.stripe.android.R.attr.cornerSizeTopLeft, com.stripe.android.R.attr.cornerSizeTopRight};

    /**
     * Eleven entries: seven content-padding attributes at 0 to 6, then the shape pair at 7 and 8
     * and the stroke pair at 9 and 10.
     */
    public static final int[] contentPaddingShapeAttrs = {com.stripe.android.R.attr.contentPadding, com.stripe.android.R.attr.contentPaddingBottom, com.stripe.android.R.attr.contentPaddingEnd, com.stripe.android.R.attr.contentPaddingLeft, com.stripe.android.R.attr.contentPaddingRight, com.stripe.android.R.attr.contentPaddingStart, com.stripe.android.R.attr.contentPaddingTop, com.stripe.android.R.attr.shapeAppearance, com.stripe.android.R.attr.shapeAppearanceOverlay, com.stripe.android.R.attr.strokeColor, com.stripe.android.R.attr.strokeWidth};

    /**
     * maxWidth at 0 is the only framework attribute; the alpha, animation, tint and elevation
     * attributes follow.
     */
    public static final int[] snackbarAttrs = {android.R.attr.maxWidth, com.stripe.android.R.attr.actionTextColorAlpha, com.stripe.android.R.attr.animationMode, com.stripe.android.R.attr.backgroundOverlayColorAlpha, R.attr.backgroundTint, R.attr.backgroundTintMode, R.attr.elevation, com.karumi.dexter.R.attr.maxActionInlineWidth};

    /**
     * Every entry comes from an app resource class, with no framework attributes, so tabBackground
     * is at 0.
     */
    public static final int[] tabLayoutAttrs = {com.karumi.dexter.R.attr.tabBackground, com.karumi.dexter.R.attr.tabContentStart, com.karumi.dexter.R.attr.tabGravity, com.stripe.android.R.attr.tabIconTint, com.stripe.android.R.attr.tabIconTintMode, com.stripe.android.R.attr.tabIndicator, com.stripe.android.R.attr.tabIndicatorAnimationDuration, com.stripe.android.R.attr.tabIndicatorAnimationMode, com.karumi.dexter.R.attr.tabIndicatorColor, com.stripe.android.R.attr.tabIndicatorFullWidth, com.stripe.android.R.attr.tabIndicatorGravity, com.karumi.dexter.R.attr.tabIndicatorHeight, com.stripe.android.R.attr.tabInlineLabel, com.karumi.dexter.R.attr.tabMaxWidth, com.karumi.dexter.R.attr.tabMinWidth, com.karumi.dexter.R.attr.tabMode, com.karumi.dexter.R.attr.tabPadding, com.karumi.dexter.R.attr.tabPaddingBottom, com.karumi.dexter.R.attr.tabPaddingEnd, com.karumi.dexter.R.attr.tabPaddingStart, com.karumi.dexter.R.attr.tabPaddingTop, com.stripe.android.R.attr.tabRippleColor, com.karumi.dexter.R.attr.tabSelectedTextColor, com.karumi.dexter.R.attr.tabTextAppearance, com.karumi.dexter.R.attr.tabTextColor, com.stripe.android.R.attr.tabUnboundedRipple};

    /**
     * Twelve framework attributes fill 0 to 11. The app entries then start with a second
     * fontFamily id at 12, distinct from the framework fontFamily at 10.
     */
    public static final int[] textAppearanceAttrs = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, R.attr.fontFamily, R.attr.fontVariationSettings, R.attr.textAllCaps, R.attr.textLocale};

    /**
     * A single entry, read at index 0.
     */
    public static final int[] textInputFocusAttrs = {com.stripe.android.R.attr.textInputLayoutFocusedRectEnabled};

    /**
     * Five framework attributes (enabled, textColorHint, maxWidth, minWidth, hint) come first, so
     * boxBackgroundColor is at 5.
     */
    public static final int[] textInputLayoutAttrs = {android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, com.stripe.android.R.attr.boxBackgroundColor, com.stripe.android.R.attr.boxBackgroundMode, com.stripe.android.R.attr.boxCollapsedPaddingTop, com.stripe.android.R.attr.boxCornerRadiusBottomEnd, com.stripe.android.R.attr.boxCornerRadiusBottomStart, com.stripe.android.R.attr.boxCornerRadiusTopEnd, com.stripe.android.R.attr.boxCornerRadiusTopStart, com.stripe.android.R.attr.boxStrokeColor, com.stripe.android.R.attr.boxStrokeErrorColor, com.stripe.android.R.attr.boxStrokeWidth, com.stripe.android.R.attr.boxStrokeWidthFocused, com.karumi.dexter.R.attr.counterEnabled, com.karumi.dexter.R.attr.counterMaxLength, com.karumi.dexter.R.attr.counterOverflowTextAppearance, com.stripe.android.R.attr.counterOverflowTextColor, com.karumi.dexter.R.attr.counterTextAppearance, com.stripe.android.R.attr.counterTextColor, com.stripe.android.R.attr.endIconCheckable, com.stripe.android.R.attr.endIconContentDescription, com.stripe.android.R.attr.endIconDrawable, com.stripe.android.R.attr.endIconMode, com.stripe.android.R.attr.endIconTint, com.stripe.android.R.attr.endIconTintMode, com.stripe.android.R.attr.errorContentDescription, com.karumi.dexter.R.attr.errorEnabled, com.stripe.android.R.attr.errorIconDrawable, com.stripe.android.R.attr.errorIconTint, com.stripe.android.R.attr.errorIconTintMode, com.karumi.dexter.R.attr.errorTextAppearance, com.stripe.android.R.attr.errorTextColor, com.stripe.android.R.attr.expandedHintEnabled, com.stripe.android.R.attr.helperText, com.stripe.android.R.attr.helperTextEnabled, com.stripe.android.R.attr.helperTextTextAppearance, com.stripe.android.R.attr.helperTextTextColor, com.karumi.dexter.R.attr.hintAnimationEnabled, com.karumi.dexter.R.attr.hintEnabled, com.karumi.dexter.R.attr.hintTextAppearance, com.stripe.android.R.attr.hintTextColor, com.karumi.dexter.R.attr.passwordToggleContentDescription, com.karumi.dexter.R.attr.passwordToggleDrawable, com.karumi.dexter.R.attr.passwordToggleEnabled, com.karumi.dexter.R.attr.passwordToggleTint, com.karumi.dexter.R.attr.passwordToggleTintMode, com.stripe.android.R.attr.placeholderText, com.stripe.android.R.attr.placeholderTextAppearance, com.stripe.android.R.attr.placeholderTextColor, com.stripe.android.R.attr.prefixText, com.stripe.android.R.attr.prefixTextAppearance, com.stripe.android.R.attr.prefixTextColor, com.stripe.android.R.attr.shapeAppearance, com.stripe.android.R.attr.shapeAppearanceOverlay, com.stripe.android.R.attr.startIconCheckable, com.stripe.android.R.attr.startIconContentDescription, com.stripe.android.R.attr.startIconDrawable, com.stripe.android.R.attr.startIconTint, com.stripe.android.R.attr.startIconTintMode, com.stripe.android.R.attr.suffixText, com.stripe.android.R.attr.suffixTextAppearance, com.stripe.android.R.attr.suffixTextColor};

    /**
     * textAppearance at 0, followed by the two enforcement flags at 1 and 2.
     */
    public static final int[] themeEnforcementAttrs = {android.R.attr.textAppearance, com.stripe.android.R.attr.enforceMaterialTheme, com.stripe.android.R.attr.enforceTextAppearance};

    /**
     * A single entry: the app elevation attribute from the same resource class as the R import,
     * not the framework one.
     */
    public static final int[] elevationAttrs = {R.attr.elevation};
}
