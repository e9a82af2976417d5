package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;
import android.view.InflateException;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.core.content.res.TypedArrayUtils;
import androidx.core.graphics.PathParser;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.vectordrawable.graphics.drawable.PathInterpolatorCompat;

import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.fasterxml.jackson.databind.util.ClassUtil;
import com.lansabex.cpaas.common.util.Log;
import com.lansabex.cpaas.voip.controller.ScreenCapturer;
import com.lansabex.meeting.inmeeting.vo.ConferenceInfo;
import com.lansabex.sdk.ChannelService;
import com.lansabex.sdsmeeting.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;

import org.json.simple.JSONArray;
import org.json.simple.JSONAware;
import org.json.simple.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import rx.exceptions.CompositeException;
import rx.exceptions.OnCompletedFailedException;
import rx.exceptions.OnErrorFailedException;
import rx.exceptions.OnErrorNotImplementedException;
import rx.exceptions.OnErrorThrowable;
import rx.plugins.RxJavaPlugins;

public class AppContext {
    public static ContextHolder contextHolder;
    public static SharedCallbacks channelManager;
    public static MediaManager mediaManager;
    public static ManagerTags sessionManager;
    public static ScreenShareNotifyCallback serviceManager;
    public static ScreenCaptureController screenCapturer;
    public static Method reflectMethod;
    public static Bitmap placeholderImage;
    public static boolean initialized;

    public static void initManagers(int flag) {
        Log.i("[CPaasCore]" + "initManager");
        if (flag == 1) {
            channelManager = new CallController();

            if (serviceManager == null)
                serviceManager = ScreenShareManager.InstanceHolder.INSTANCE;

            ScreenShareManager screenShareManager = (ScreenShareManager) serviceManager;
            screenShareManager.shareTimer.reset();
            screenShareManager.isSharing = false;
            screenShareManager.shareInfo.reset();

            if (screenCapturer == null)
                screenCapturer = ScreenCapturer.getInstance();

            sessionManager = new ConferenceManager2();

        } else if (flag == 2) {
            mediaManager = new ContentsNotifier();
        }
    }

    public static void destroyManagers(int flag) {

        Log.i("[CPaasCore]" + "destroyManager");
        if (flag == 1) {
            if (screenCapturer.isScreenSharing()) {
                if (screenCapturer.isArShare()) {
                    screenCapturer.stopARCapture();
                } else {
                    screenCapturer.stopCapture();
                }
            }

            channelManager = null;
            sessionManager = null;

            ScreenShareManager screenShareManager = (ScreenShareManager) serviceManager;
            screenShareManager.shareInfo.reset();
            screenShareManager.shareTimer.reset();

            if ((PaasManager) contextHolder == null) {
                throw null;
            }
            if (PaasManager.isChannelServiceRunning()) {
                PaasManager.context.stopService(
                        new Intent(PaasManager.context, ChannelService.class));
            }
        } else if (flag == 2) {
            mediaManager = null;

            if (channelManager == null) {
                // 음성 서비스가 이미 해제 되어 있음
                if ((PaasManager) contextHolder == null) {
                    throw null;
                }
                if (PaasManager.isChannelServiceRunning()) {
                    // 채널 서비스 종료.
                    PaasManager.context.stopService(
                            new Intent(PaasManager.context, ChannelService.class));
                }
            }
        }
    }

    public static Context getAppContext() {
        if ((PaasManager) contextHolder == null) {
            throw null;
        }
        return PaasManager.context;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean areManagersReady() {
        return sessionManager != null && channelManager != null;
    }

    public static String getSupportedLanguage() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        switch (language) {
            case "zh":
            case "ko":
            case "ja":
                return locale.getLanguage();
            default:
                return "en";
        }
    }

    public static String getLanguageCode() {
        Locale locale = Locale.getDefault();
        if ("ko".equalsIgnoreCase(locale.getLanguage())) {
            return "ko";
        }
        if ("zh".equalsIgnoreCase(locale.getLanguage())) {
            return "zh";
        }
        return "en";
    }

    public static String getLocalizedRoomLabel(int type, String language) {
        Configuration configuration = new Configuration(AppContext2.context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        if (1 == type) {
            return AppContext2.context.createConfigurationContext(configuration).getResources()
                    .getString(R.string.st_phone_participant);
        }
        if (2 == type) {
            return AppContext2.context.createConfigurationContext(configuration).getResources()
                    .getString(R.string.st_video_conference_room);
        }
        return "";
    }

    public static int getDefaultProfileDrawable(ImageStyle type) {
        if (type.ordinal() != 1) {
            return R.drawable.alphabet_profile;
        }
        return R.drawable.alphabet_big_phonebook;
    }

    // Maps an upper-case initial ('A'..'Z', optionally offset by 200) to its drawable.
    public static int getAlphabetDrawable(ImageStyle type, int initial) {
        if (initial > 200) {
            initial -= 200;
        }
        int ordinal = type.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                return R.drawable.alphabet_profile;
            }
            switch (initial) {
                case 65:
                    return R.drawable.alphabet_big_a;
                case 66:
                    return R.drawable.alphabet_big_b;
                case 67:
                    return R.drawable.alphabet_big_c;
                case 68:
                    return R.drawable.alphabet_big_d;
                case 69:
                    return R.drawable.alphabet_big_e;
                case 70:
                    return R.drawable.alphabet_big_f;
                case 71:
                    return R.drawable.alphabet_big_g;
                case 72:
                    return R.drawable.alphabet_big_h;
                case 73:
                    return R.drawable.alphabet_big_i;
                case 74:
                    return R.drawable.alphabet_big_j;
                case 75:
                    return R.drawable.alphabet_big_k;
                case 76:
                    return R.drawable.alphabet_big_l;
                case 77:
                    return R.drawable.alphabet_big_m;
                case 78:
                    return R.drawable.alphabet_big_n;
                case 79:
                    return R.drawable.alphabet_big_o;
                case 80:
                    return R.drawable.alphabet_big_p;
                case 81:
                    return R.drawable.alphabet_big_q;
                case 82:
                    return R.drawable.alphabet_big_r;
                case 83:
                    return R.drawable.alphabet_big_s;
                case 84:
                    return R.drawable.alphabet_big_t;
                case 85:
                    return R.drawable.alphabet_big_u;
                case 86:
                    return R.drawable.alphabet_big_v;
                case 87:
                    return R.drawable.alphabet_big_w;
                case 88:
                    return R.drawable.alphabet_big_x;
                case 89:
                    return R.drawable.alphabet_big_y;
                case 90:
                    return R.drawable.alphabet_big_z;
                default:
                    return R.drawable.alphabet_big_phonebook;
            }
        }
        switch (initial) {
            case 65:
                return R.drawable.alphabet_a;
            case 66:
                return R.drawable.alphabet_b;
            case 67:
                return R.drawable.alphabet_c;
            case 68:
                return R.drawable.alphabet_d;
            case 69:
                return R.drawable.alphabet_e;
            case 70:
                return R.drawable.alphabet_f;
            case 71:
                return R.drawable.alphabet_g;
            case 72:
                return R.drawable.alphabet_h;
            case 73:
                return R.drawable.alphabet_i;
            case 74:
                return R.drawable.alphabet_j;
            case 75:
                return R.drawable.alphabet_k;
            case 76:
                return R.drawable.alphabet_l;
            case 77:
                return R.drawable.alphabet_m;
            case 78:
                return R.drawable.alphabet_n;
            case 79:
                return R.drawable.alphabet_o;
            case 80:
                return R.drawable.alphabet_p;
            case 81:
                return R.drawable.alphabet_q;
            case 82:
                return R.drawable.alphabet_r;
            case 83:
                return R.drawable.alphabet_s;
            case 84:
                return R.drawable.alphabet_t;
            case 85:
                return R.drawable.alphabet_u;
            case 86:
                return R.drawable.alphabet_v;
            case 87:
                return R.drawable.alphabet_w;
            case 88:
                return R.drawable.alphabet_x;
            case 89:
                return R.drawable.alphabet_y;
            case 90:
                return R.drawable.alphabet_z;
            default:
                return R.drawable.alphabet_profile;
        }
    }

    public static PropertyValuesHolder createPropertyValuesHolder(
            TypedArray styledAttrs, int valueType, int valueFromId, int valueToId, String propertyName) {

        TypedValue tvFrom = styledAttrs.peekValue(valueFromId);
        boolean hasFrom = (tvFrom != null);
        int fromType = hasFrom ? tvFrom.type : 0;
        TypedValue tvTo = styledAttrs.peekValue(valueToId);
        boolean hasTo = (tvTo != null);
        int toType = hasTo ? tvTo.type : 0;

        // value types: 0 float, 1 int, 2 path, 3 color, 4 undefined
        if (valueType == 4) {
            // Check whether it's color type or not.
            if ((hasFrom && isColorValueType(fromType)) ||
                    (hasTo && isColorValueType(toType))) {
                valueType = 3;
            } else {
                valueType = 0;
            }
        }

        boolean getFloats = (valueType == 0);

        PropertyValuesHolder returnValue = null;

        if (valueType == 2) {
            String fromString = styledAttrs.getString(valueFromId);
            String toString = styledAttrs.getString(valueToId);
            PathParser.PathDataNode[] nodesFrom = PathParser.createNodesFromPathData(fromString);
            PathParser.PathDataNode[] nodesTo = PathParser.createNodesFromPathData(toString);

            if (nodesFrom != null || nodesTo != null) {
                if (nodesFrom != null) {
                    PathNodeEvaluator evaluator = new PathNodeEvaluator();
                    if (nodesTo != null) {
                        if (PathParser.canMorph(nodesFrom, nodesTo)) {
                            returnValue = PropertyValuesHolder.ofObject(
                                    propertyName, evaluator, nodesFrom, nodesTo);
                        } else {
                            throw new InflateException(" Can't morph from "
                                    + fromString + " to " + toString);
                        }
                    } else {
                        returnValue = PropertyValuesHolder.ofObject(
                                propertyName, evaluator, (Object) nodesFrom);
                    }
                } else if (nodesTo != null) {
                    PathNodeEvaluator evaluator = new PathNodeEvaluator();
                    returnValue = PropertyValuesHolder.ofObject(
                            propertyName, evaluator, (Object) nodesTo);
                }
            }
        } else {
            ArgbEvaluator evaluator = (valueType == 3) ? new ArgbEvaluator() : null;

            if (getFloats) {
                float valueFrom;
                float valueTo;
                if (hasFrom) {
                    if (fromType == TypedValue.TYPE_DIMENSION) {
                        valueFrom = styledAttrs.getDimension(valueFromId, 0f);
                    } else {
                        valueFrom = styledAttrs.getFloat(valueFromId, 0f);
                    }
                    if (hasTo) {
                        if (toType == TypedValue.TYPE_DIMENSION) {
                            valueTo = styledAttrs.getDimension(valueToId, 0f);
                        } else {
                            valueTo = styledAttrs.getFloat(valueToId, 0f);
                        }
                        returnValue = PropertyValuesHolder.ofFloat(propertyName,
                                valueFrom, valueTo);
                    } else {
                        returnValue = PropertyValuesHolder.ofFloat(propertyName, valueFrom);
                    }
                } else {
                    if (toType == TypedValue.TYPE_DIMENSION) {
                        valueTo = styledAttrs.getDimension(valueToId, 0f);
                    } else {
                        valueTo = styledAttrs.getFloat(valueToId, 0f);
                    }
                    returnValue = PropertyValuesHolder.ofFloat(propertyName, valueTo);
                }
            } else {
                int valueFrom;
                int valueTo;
                if (hasFrom) {
                    if (fromType == TypedValue.TYPE_DIMENSION) {
                        valueFrom = (int) styledAttrs.getDimension(valueFromId, 0f);
                    } else if (isColorValueType(fromType)) {
                        valueFrom = styledAttrs.getColor(valueFromId, 0);
                    } else {
                        valueFrom = styledAttrs.getInt(valueFromId, 0);
                    }
                    if (hasTo) {
                        if (toType == TypedValue.TYPE_DIMENSION) {
                            valueTo = (int) styledAttrs.getDimension(valueToId, 0f);
                        } else if (isColorValueType(toType)) {
                            valueTo = styledAttrs.getColor(valueToId, 0);
                        } else {
                            valueTo = styledAttrs.getInt(valueToId, 0);
                        }
                        returnValue = PropertyValuesHolder.ofInt(propertyName,
                                valueFrom, valueTo);
                    } else {
                        returnValue = PropertyValuesHolder.ofInt(propertyName, valueFrom);
                    }
                } else {
                    if (hasTo) {
                        if (toType == TypedValue.TYPE_DIMENSION) {
                            valueTo = (int) styledAttrs.getDimension(valueToId, 0f);
                        } else if (isColorValueType(toType)) {
                            valueTo = styledAttrs.getColor(valueToId, 0);
                        } else {
                            valueTo = styledAttrs.getInt(valueToId, 0);
                        }
                        returnValue = PropertyValuesHolder.ofInt(propertyName, valueTo);
                    }
                }
            }

            if (returnValue != null && evaluator != null) {
                returnValue.setEvaluator(evaluator);
            }
        }

        return returnValue;
    }

    // TypedValue color types (TYPE_FIRST_COLOR_INT .. TYPE_LAST_COLOR_INT)
    public static boolean isColorValueType(int type) {
        return type >= 28 && type <= 31;
    }

    public static ValueAnimator loadAnimator(Context context, Resources res, Resources.Theme theme,
            AttributeSet attrs, ValueAnimator anim, float pathErrorScale, XmlPullParser parser)
            throws Resources.NotFoundException {
        TypedArray arrayAnimator = TypedArrayUtils.obtainAttributes(res, theme, attrs,
                AnimatorResources.STYLEABLE_ANIMATOR);
        TypedArray arrayObjectAnimator = TypedArrayUtils.obtainAttributes(res, theme, attrs,
                AnimatorResources.STYLEABLE_PROPERTY_ANIMATOR);
        ValueAnimator animator;
        if (anim == null) {
            animator = new ValueAnimator();
        } else {
            animator = anim;
        }
        long duration = TypedArrayUtils.getNamedInt(arrayAnimator, parser, "duration", 1, 300);
        long startDelay = TypedArrayUtils.getNamedInt(arrayAnimator, parser, "startOffset", 2, 0);
        int valueType = TypedArrayUtils.getNamedInt(arrayAnimator, parser, "valueType", 7, 4);
        if (TypedArrayUtils.hasAttribute(parser, "valueFrom") && TypedArrayUtils.hasAttribute(parser, "valueTo")) {
            if (valueType == 4) {
                TypedValue tvFrom = arrayAnimator.peekValue(5);
                boolean hasFrom = tvFrom != null;
                int fromType = hasFrom ? tvFrom.type : 0;
                TypedValue tvTo = arrayAnimator.peekValue(6);
                boolean hasTo = tvTo != null;
                int toType = hasTo ? tvTo.type : 0;
                if (hasFrom && isColorValueType(fromType) || hasTo && isColorValueType(toType)) {
                    valueType = 3;
                } else {
                    valueType = 0;
                }
            }
            PropertyValuesHolder holder = createPropertyValuesHolder(arrayAnimator, valueType, 5, 6, "");
            if (holder != null) {
                animator.setValues(holder);
            }
        }
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.setRepeatCount(TypedArrayUtils.getNamedInt(arrayAnimator, parser, "repeatCount", 3, 0));
        animator.setRepeatMode(TypedArrayUtils.getNamedInt(arrayAnimator, parser, "repeatMode", 4, 1));
        if (arrayObjectAnimator != null) {
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            String pathData = TypedArrayUtils.getNamedString(arrayObjectAnimator, parser, "pathData", 1);
            if (pathData != null) {
                String propertyXName = TypedArrayUtils.getNamedString(arrayObjectAnimator, parser, "propertyXName", 2);
                String propertyYName = TypedArrayUtils.getNamedString(arrayObjectAnimator, parser, "propertyYName", 3);
                if (propertyXName == null && propertyYName == null) {
                    throw new InflateException(arrayObjectAnimator.getPositionDescription()
                            + " propertyXName or propertyYName is needed for PathData");
                }
                Path path = PathParser.createPathFromPathData(pathData);
                float error = 0.5F * pathErrorScale;
                PathMeasure measureForTotalLength = new PathMeasure(path, false);
                ArrayList<Float> contourLengths = new ArrayList<>();
                contourLengths.add(Float.valueOf(0.0F));
                float totalLength = 0.0F;
                do {
                    totalLength += measureForTotalLength.getLength();
                    contourLengths.add(Float.valueOf(totalLength));
                } while (measureForTotalLength.nextContour());
                PathMeasure pathMeasure = new PathMeasure(path, false);
                int numPoints = Math.min(100, (int) (totalLength / error) + 1);
                float[] xValues = new float[numPoints];
                float[] yValues = new float[numPoints];
                float[] position = new float[2];
                float step = totalLength / (numPoints - 1);
                int contourIndex = 0;
                float currentDistance = 0.0F;
                for (int i = 0; i < numPoints; i++) {
                    pathMeasure.getPosTan(currentDistance - contourLengths.get(contourIndex), position, null);
                    xValues[i] = position[0];
                    yValues[i] = position[1];
                    currentDistance += step;
                    int nextContour = contourIndex + 1;
                    if (nextContour < contourLengths.size() && currentDistance > contourLengths.get(nextContour)) {
                        pathMeasure.nextContour();
                        contourIndex = nextContour;
                    }
                }
                PropertyValuesHolder holderX = null;
                PropertyValuesHolder holderY = null;
                if (propertyXName != null) {
                    holderX = PropertyValuesHolder.ofFloat(propertyXName, xValues);
                }
                if (propertyYName != null) {
                    holderY = PropertyValuesHolder.ofFloat(propertyYName, yValues);
                }
                if (holderX == null) {
                    objectAnimator.setValues(holderY);
                } else if (holderY == null) {
                    objectAnimator.setValues(holderX);
                } else {
                    objectAnimator.setValues(holderX, holderY);
                }
            } else {
                objectAnimator.setPropertyName(
                        TypedArrayUtils.getNamedString(arrayObjectAnimator, parser, "propertyName", 0));
            }
        }
        int interpolatorId = TypedArrayUtils.getNamedResourceId(arrayAnimator, parser, "interpolator", 0, 0);
        if (interpolatorId > 0) {
            animator.setInterpolator(loadInterpolator(context, interpolatorId));
        }
        arrayAnimator.recycle();
        if (arrayObjectAnimator != null) {
            arrayObjectAnimator.recycle();
        }
        return animator;
    }

    public static Interpolator loadInterpolator(Context context, int id) throws Resources.NotFoundException {
        if (Build.VERSION.SDK_INT >= 21) {
            return AnimationUtils.loadInterpolator(context, id);
        }
        XmlResourceParser parser = null;
        try {
            if (id == android.R.interpolator.fast_out_linear_in) {
                return new FastOutLinearInInterpolator();
            }
            if (id == android.R.interpolator.fast_out_slow_in) {
                return new FastOutSlowInInterpolator();
            }
            if (id == android.R.interpolator.linear_out_slow_in) {
                return new LinearOutSlowInInterpolator();
            }
            parser = context.getResources().getAnimation(id);
            context.getResources();
            context.getTheme();
            return createInterpolatorFromXml(context, parser);
        } catch (XmlPullParserException e) {
            Resources.NotFoundException notFound = new Resources.NotFoundException(
                    "Can't load animation resource ID #0x" + Integer.toHexString(id));
            notFound.initCause(e);
            throw notFound;
        } catch (IOException e) {
            Resources.NotFoundException notFound = new Resources.NotFoundException(
                    "Can't load animation resource ID #0x" + Integer.toHexString(id));
            notFound.initCause(e);
            throw notFound;
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
    }

    public static Animator createAnimatorFromXml(Context context, Resources res, Resources.Theme theme,
            XmlPullParser parser, AttributeSet attrs, AnimatorSet parent, int sequenceOrdering, float pixelSize)
            throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        Animator anim = null;
        ArrayList<Animator> childAnims = null;
        while (true) {
            int type = parser.next();
            boolean gotValues = false;
            if (type == XmlPullParser.END_TAG && parser.getDepth() <= depth || type == XmlPullParser.END_DOCUMENT) {
                if (parent != null && childAnims != null) {
                    Animator[] animsArray = new Animator[childAnims.size()];
                    Iterator<Animator> iterator = childAnims.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        animsArray[index] = iterator.next();
                        index++;
                    }
                    if (sequenceOrdering == 0) {
                        parent.playTogether(animsArray);
                    } else {
                        parent.playSequentially(animsArray);
                    }
                }
                return anim;
            }
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals("objectAnimator")) {
                ValueAnimator objectAnimator = new ObjectAnimator();
                loadAnimator(context, res, theme, attrs, objectAnimator, pixelSize, parser);
                anim = objectAnimator;
            } else if (name.equals("animator")) {
                anim = loadAnimator(context, res, theme, attrs, null, pixelSize, parser);
            } else if (name.equals("set")) {
                AnimatorSet set = new AnimatorSet();
                TypedArray setArray = TypedArrayUtils.obtainAttributes(res, theme, attrs,
                        AnimatorResources.STYLEABLE_ANIMATOR_SET);
                createAnimatorFromXml(context, res, theme, parser, attrs, set,
                        TypedArrayUtils.getNamedInt(setArray, parser, "ordering", 0, 0), pixelSize);
                setArray.recycle();
                anim = set;
            } else if (name.equals("propertyValuesHolder")) {
                AttributeSet holderAttrs = Xml.asAttributeSet(parser);
                ArrayList<PropertyValuesHolder> holderList = null;
                while (true) {
                    int eventType = parser.getEventType();
                    if (eventType == XmlPullParser.END_TAG || eventType == XmlPullParser.END_DOCUMENT) {
                        break;
                    }
                    if (eventType != XmlPullParser.START_TAG) {
                        parser.next();
                        continue;
                    }
                    if (parser.getName().equals("propertyValuesHolder")) {
                        TypedArray holderArray = TypedArrayUtils.obtainAttributes(res, theme, holderAttrs,
                                AnimatorResources.STYLEABLE_PROPERTY_VALUES_HOLDER);
                        String propertyName = TypedArrayUtils.getNamedString(holderArray, parser, "propertyName", 3);
                        int valueType = TypedArrayUtils.getNamedInt(holderArray, parser, "valueType", 2, 4);
                        ArrayList<Keyframe> keyframes = null;
                        int resolvedType = valueType;
                        while (true) {
                            int next = parser.next();
                            if (next == XmlPullParser.END_TAG || next == XmlPullParser.END_DOCUMENT) {
                                break;
                            }
                            if (parser.getName().equals("keyframe")) {
                                if (resolvedType == 4) {
                                    TypedArray typeArray = TypedArrayUtils.obtainAttributes(res, theme,
                                            Xml.asAttributeSet(parser), AnimatorResources.STYLEABLE_KEYFRAME);
                                    TypedValue typeValue;
                                    if (!TypedArrayUtils.hasAttribute(parser, "value")) {
                                        typeValue = null;
                                    } else {
                                        typeValue = typeArray.peekValue(0);
                                    }
                                    if (typeValue != null && isColorValueType(typeValue.type)) {
                                        resolvedType = 3;
                                    } else {
                                        resolvedType = 0;
                                    }
                                    typeArray.recycle();
                                }
                                TypedArray keyframeArray = TypedArrayUtils.obtainAttributes(res, theme,
                                        Xml.asAttributeSet(parser), AnimatorResources.STYLEABLE_KEYFRAME);
                                float fraction = TypedArrayUtils.getNamedFloat(keyframeArray, parser, "fraction", 3, -1.0F);
                                TypedValue keyValue;
                                if (!TypedArrayUtils.hasAttribute(parser, "value")) {
                                    keyValue = null;
                                } else {
                                    keyValue = keyframeArray.peekValue(0);
                                }
                                boolean hasValue = keyValue != null;
                                int keyType;
                                if (resolvedType == 4) {
                                    if (hasValue && isColorValueType(keyValue.type)) {
                                        keyType = 3;
                                    } else {
                                        keyType = 0;
                                    }
                                } else {
                                    keyType = resolvedType;
                                }
                                Keyframe keyframe;
                                if (hasValue) {
                                    if (keyType != 0) {
                                        if (keyType != 1 && keyType != 3) {
                                            keyframe = null;
                                        } else {
                                            keyframe = Keyframe.ofInt(fraction,
                                                    TypedArrayUtils.getNamedInt(keyframeArray, parser, "value", 0, 0));
                                        }
                                    } else {
                                        keyframe = Keyframe.ofFloat(fraction,
                                                TypedArrayUtils.getNamedFloat(keyframeArray, parser, "value", 0, 0.0F));
                                    }
                                } else {
                                    keyframe = keyType == 0 ? Keyframe.ofFloat(fraction) : Keyframe.ofInt(fraction);
                                }
                                int interpolatorId = TypedArrayUtils.getNamedResourceId(keyframeArray, parser,
                                        "interpolator", 1, 0);
                                if (interpolatorId > 0) {
                                    keyframe.setInterpolator(loadInterpolator(context, interpolatorId));
                                }
                                keyframeArray.recycle();
                                if (keyframe != null) {
                                    if (keyframes == null) {
                                        keyframes = new ArrayList<>();
                                    }
                                    keyframes.add(keyframe);
                                }
                                parser.next();
                            }
                        }
                        int count;
                        PropertyValuesHolder holder;
                        if (keyframes != null && (count = keyframes.size()) > 0) {
                            Keyframe firstKeyframe = keyframes.get(0);
                            Keyframe lastKeyframe = keyframes.get(count - 1);
                            float endFraction = lastKeyframe.getFraction();
                            if (endFraction < 1.0F) {
                                if (endFraction < 0.0F) {
                                    lastKeyframe.setFraction(1.0F);
                                } else {
                                    keyframes.add(keyframes.size(), createNewKeyframe(lastKeyframe, 1.0F));
                                    count++;
                                }
                            }
                            float startFraction = firstKeyframe.getFraction();
                            if (startFraction != 0.0F) {
                                if (startFraction < 0.0F) {
                                    firstKeyframe.setFraction(0.0F);
                                } else {
                                    keyframes.add(0, createNewKeyframe(firstKeyframe, 0.0F));
                                    count++;
                                }
                            }
                            Keyframe[] keyframeValues = new Keyframe[count];
                            keyframes.toArray(keyframeValues);
                            // Spread keyframes without a fraction evenly between their neighbours.
                            for (int i = 0; i < count; i++) {
                                Keyframe keyframe = keyframeValues[i];
                                if (keyframe.getFraction() < 0.0F) {
                                    if (i == 0) {
                                        keyframe.setFraction(0.0F);
                                    } else {
                                        int lastIndex = count - 1;
                                        if (i == lastIndex) {
                                            keyframe.setFraction(1.0F);
                                        } else {
                                            int endIndex = i;
                                            for (int j = i + 1; j < lastIndex && !(keyframeValues[j].getFraction() >= 0.0F); j++) {
                                                endIndex = j;
                                            }
                                            float gap = (keyframeValues[endIndex + 1].getFraction()
                                                    - keyframeValues[i - 1].getFraction()) / (endIndex - i + 2);
                                            for (int j = i; j <= endIndex; j++) {
                                                keyframeValues[j].setFraction(keyframeValues[j - 1].getFraction() + gap);
                                            }
                                        }
                                    }
                                }
                            }
                            holder = PropertyValuesHolder.ofKeyframe(propertyName, keyframeValues);
                            if (resolvedType == 3) {
                                holder.setEvaluator(new ArgbEvaluator());
                            }
                        } else {
                            holder = null;
                        }
                        if (holder == null) {
                            holder = createPropertyValuesHolder(holderArray, valueType, 0, 1, propertyName);
                        }
                        if (holder != null) {
                            if (holderList == null) {
                                holderList = new ArrayList<>();
                            }
                            holderList.add(holder);
                        }
                        holderArray.recycle();
                    }
                    parser.next();
                }
                PropertyValuesHolder[] holders;
                if (holderList != null) {
                    int size = holderList.size();
                    holders = new PropertyValuesHolder[size];
                    for (int i = 0; i < size; i++) {
                        holders[i] = holderList.get(i);
                    }
                } else {
                    holders = null;
                }
                if (holders != null && anim != null && anim instanceof ValueAnimator) {
                    ((ValueAnimator) anim).setValues(holders);
                }
                gotValues = true;
            } else {
                throw new RuntimeException(ViewHelpers.newBuilder("Unknown animator name: ")
                        .append(parser.getName()).toString());
            }
            if (parent != null && !gotValues) {
                if (childAnims == null) {
                    childAnims = new ArrayList<>();
                }
                childAnims.add(anim);
            }
        }
    }

    public static Interpolator createInterpolatorFromXml(Context context, XmlPullParser parser)
            throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        Interpolator interpolator = null;
        while (true) {
            int type = parser.next();
            if (type == XmlPullParser.END_TAG && parser.getDepth() <= depth || type == XmlPullParser.END_DOCUMENT) {
                return interpolator;
            }
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            AttributeSet attrs = Xml.asAttributeSet(parser);
            String name = parser.getName();
            if (name.equals("linearInterpolator")) {
                interpolator = new LinearInterpolator();
            } else if (name.equals("accelerateInterpolator")) {
                interpolator = new AccelerateInterpolator(context, attrs);
            } else if (name.equals("decelerateInterpolator")) {
                interpolator = new DecelerateInterpolator(context, attrs);
            } else if (name.equals("accelerateDecelerateInterpolator")) {
                interpolator = new AccelerateDecelerateInterpolator();
            } else if (name.equals("cycleInterpolator")) {
                interpolator = new CycleInterpolator(context, attrs);
            } else if (name.equals("anticipateInterpolator")) {
                interpolator = new AnticipateInterpolator(context, attrs);
            } else if (name.equals("overshootInterpolator")) {
                interpolator = new OvershootInterpolator(context, attrs);
            } else if (name.equals("anticipateOvershootInterpolator")) {
                interpolator = new AnticipateOvershootInterpolator(context, attrs);
            } else if (name.equals("bounceInterpolator")) {
                interpolator = new BounceInterpolator();
            } else if (name.equals("pathInterpolator")) {
                interpolator = new PathInterpolatorCompat(context, attrs, parser);
            } else {
                throw new RuntimeException(ViewHelpers.newBuilder("Unknown interpolator name: ")
                        .append(parser.getName()).toString());
            }
        }
    }

    public static Keyframe createNewKeyframe(Keyframe sampleKeyframe, float fraction) {
        return sampleKeyframe.getType() == float.class ? Keyframe.ofFloat(fraction)
                : sampleKeyframe.getType() == int.class ? Keyframe.ofInt(fraction) : Keyframe.ofObject(fraction);
    }

    public static boolean isCipherReady() {
        CryptoManager cryptoManager = (CryptoManager) CryptoManager.getInstance();
        return cryptoManager.hasKey();
    }

    public static String decryptString(String cipherText) {
        CryptoManager cryptoManager = (CryptoManager) CryptoManager.getInstance();
        if (cryptoManager.hasKey() && !CryptoManager.list.contains(cipherText)) {
            if (!TextUtils.isEmpty(cipherText)) {
                Cipher decipher = CryptoManager.decipher;
                if (decipher != null) {
                    try {
                        return new String(decipher.doFinal(CryptoManager.hexToBytes(cipherText)));
                    } catch (IllegalBlockSizeException | BadPaddingException ignored) {
                    }
                }
            }
            return null;
        }
        return cipherText;
    }

    public static boolean initCipher(String key) throws Exception {
        CryptoManager cryptoManager = (CryptoManager) CryptoManager.getInstance();
        if (cryptoManager == null) {
            throw null;
        } else if (TextUtils.isEmpty(key)) {
            return false;
        } else {
            CryptoManager.list.clear();
            CryptoManager.sessionKey = null;

            String concatenated = null;
            if (key != null) {
                concatenated = key.concat("m+m");
                concatenated = concatenated.substring(concatenated.length() - 16, concatenated.length());
            }

            if (concatenated != null && !TextUtils.isEmpty(concatenated)) {
                SecretKeySpec secretKey = new SecretKeySpec(concatenated.getBytes(), "AES");

                CryptoManager.cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                CryptoManager.cipher.init(1, secretKey,
                        new IvParameterSpec(concatenated.getBytes("UTF-8")));

                CryptoManager.decipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                CryptoManager.decipher.init(2, secretKey,
                        new IvParameterSpec(concatenated.getBytes("UTF-8")));

                CryptoManager.sessionKey = concatenated;
                return true;
            } else {
                return false;
            }
        }
    }

    public static boolean isLanguageMatched(boolean isInSession) {
        if (isInSession) {
            if (AppContext2.isReady()) {
                ConferenceInfo conferenceInfo = AppContext2.getConferenceManager().getConferenceInfo();
                Locale locale = Locale.getDefault();
                if ("ko".equals(conferenceInfo.getServiceLanguage())) {
                    return "ko".equalsIgnoreCase(locale.getLanguage());
                } else {
                    return "zh".equals(conferenceInfo.getServiceLanguage())
                            && "zh".equalsIgnoreCase(locale.getLanguage());
                }
            } else {
                Logger3.logError("[LanguageUtil] Manager is null!!");
                return false;
            }
        } else {
            Locale locale = Locale.getDefault();
            if ("ko".equals(AppPreferences.getInstance().getServiceLanguage())) {
                return "ko".equalsIgnoreCase(locale.getLanguage());
            } else {
                return "zh".equals(AppPreferences.getInstance().getServiceLanguage())
                        && "zh".equalsIgnoreCase(locale.getLanguage());
            }
        }
    }

    /**
     * Resolves member ids to names for chat entries.
     */
    public static NameResolverImpl getNameResolver() {
        return NameResolverImpl.instance;
    }

    public static String getDataByLanguage(String korData, String engData) {
        if (isLanguageMatched(AppContext2.isReady())) {
            if (TextUtils.isEmpty(korData)) {
                ViewHelpers.logDebugWithString("getDataByLanguage() - korData is empty : ", korData);
                return engData;
            }
            return korData;
        } else {
            if (TextUtils.isEmpty(engData)) {
                ViewHelpers.logDebugWithString("getDataByLanguage() - engData is empty : ", engData);
                return korData;
            }
            return engData;
        }
    }

    public static int getRegistrationState() {
        if ("registered".equals(AppPreferences.getInstance().getEommasonToken())) {
            return 2;
        } else {
            if (TextUtils.equals("used", AppPreferences.getInstance().getSissoToken())) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    public static Rect toRect(float left, float top, float right, float bottom) {
        return new Rect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
    }

    public static void deleteRecursively(File dir) {
        if (dir == null) {
            Logger3.logError("UpdateUtilCannot access to app download dir");
            return;
        }

        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteRecursively(child);
                } else {
                    child.delete();
                }
            }
        }
        dir.delete();
    }

    public static void handleException(Throwable e) {
        try {
            RxJavaPlugins.getInstance().getErrorHandler().handleError(e);
        } catch (Throwable pluginException) {
            System.err.println(ViewHelpers.newBuilder("RxJavaErrorHandler threw an Exception. It shouldn't. => ")
                    .append(pluginException.getMessage()).toString());
            pluginException.printStackTrace();
        }
    }

    public static void throwIfAny(List<? extends Throwable> exceptions) {
        if (exceptions != null && !exceptions.isEmpty()) {
            if (exceptions.size() != 1) {
                throw new CompositeException(exceptions);
            }
            Throwable t = exceptions.get(0);
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof Error) {
                throw (Error) t;
            }
            throw new RuntimeException(t);
        }
    }

    public static void throwIfFatal(Throwable t) {
        if (t instanceof OnErrorNotImplementedException) {
            throw (OnErrorNotImplementedException) t;
        } else if (t instanceof OnErrorFailedException) {
            throw (OnErrorFailedException) t;
        } else if (t instanceof OnCompletedFailedException) {
            throw (OnCompletedFailedException) t;
        } else if (t instanceof StackOverflowError) {
            throw (StackOverflowError) t;
        } else if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    public static void forwardError(Throwable e, ResultObserver<?> dest, Object value) {
        throwIfFatal(e);
        dest.onError(OnErrorThrowable.addValueAsLastCause(e, value));
    }

    public static void assertMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }

    public static void checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(ViewHelpers.newBuilder("Must be called from the main thread. Was: ")
                    .append(Thread.currentThread()).toString());
        }
    }

    public static String getSupportContactText() {
        StringBuffer supportContactText = new StringBuffer();
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        if ("ko".equals(language)) {
            supportContactText.append(AppContext2.context.getString(R.string.st_svcdesk_tel_kor));
            supportContactText.append(", ");
        } else if ("en".equals(language)) {
            supportContactText.append("(US)");
            supportContactText.append(AppContext2.context.getString(R.string.st_svcdesk_tel_usa));
            supportContactText.append(", ");
        }

        supportContactText.append(AppContext2.context.getString(R.string.st_meeting_samsung_com));
        return supportContactText.toString();
    }

    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    public static String resolveStatusCode(String selfId, boolean isIncoming, String mediaType, String status, String direction, String targetId) {
        String result = "I";
        if (!isIncoming) {
            result = "IM";
            mediaType = "OG";
        } else if ("A".equals(status)) {
            result = "A";
        } else if (!"I".equals(status)) {
            result = "N";
        }
        boolean isOutgoing = "OG".equals(mediaType) || "OC".equals(mediaType);
        boolean isOutgoingCall = "OC".equals(mediaType);
        return !isOutgoing || !"O".equals(direction) && (!isOutgoingCall || !selfId.equals(targetId)) ? "N" : result;
    }

    public static void zipDirectory(String exportPath, String zipFileName) throws Exception {
        ZipOutputStream out = null;
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        String exportFileName = zipFileName;

        try {
            File exportDir = new File(exportPath);
            if (!exportDir.isFile() && !exportDir.isDirectory()) {
                Log.e("압축 대상을 찾을 수가 없습니다.");
                return;
            }

            fos = new FileOutputStream(exportFileName);
            bos = new BufferedOutputStream(fos);
            out = new ZipOutputStream(bos);
            out.setLevel(8);
            addFileToZip(exportDir, exportPath, out);
            out.finish();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }

            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ignored) {
                }
            }

            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static void addFileToZip(File file, String rootPath, ZipOutputStream out) throws Exception {
        if (file.canRead() && file.canWrite()) {
            if (file.isDirectory()) {
                if (".metadata".equalsIgnoreCase(file.getName())) {
                    return;
                }
                File[] children = file.listFiles();
                if (children != null) {
                    for (int i = 0; i < children.length; i++) {
                        addFileToZip(children[i], rootPath, out);
                    }
                }
                return;
            }

            FileInputStream fis = null;
            BufferedInputStream bis = null;
            try {
                String entryName = file.getName();
                fis = new FileInputStream(file);
                bis = new BufferedInputStream(fis);
                ZipEntry entry = new ZipEntry(entryName);
                entry.setTime(file.lastModified());
                out.putNextEntry(entry);
                byte[] buffer = new byte[2048];
                while (true) {
                    int read = bis.read(buffer, 0, 2048);
                    if (read == -1) {
                        out.closeEntry();
                        break;
                    }
                    out.write(buffer, 0, read);
                }
            } finally {
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException ignored) {
                    }
                }

                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            return;
        }
        Log.i("[ZipUtil] " + rootPath + " can NOT Read or Write");
    }

    public static boolean isKnownHttpMethod(String method) {
        if (!isBodyMethod(method) && !method.equals("OPTIONS") && !method.equals("DELETE")
            && !method.equals("PROPFIND") && !method.equals("MKCOL") && !method.equals("LOCK")) {
            return false;
        }
        return true;
    }

    public static String buildPathWithQuery(HttpUrl httpRequest) {
        String path = httpRequest.encodedPath();
        String query = httpRequest.encodedQuery();
        if (query != null) {
            path += "?" + query;
        }

        return path;
    }

    public static float srgbToLinear(float channel) {
        return channel <= 0.04045f ? channel / 12.92f : (float) Math.pow((channel + 0.055f) / 1.055f, 2.4f);
    }

    public static float linearToSrgb(float channel) {
        return channel <= 0.0031308f ? channel * 12.92f : (float) (1.055f * Math.pow(channel, 0.41666666f) - 0.055f);
    }

    // Blends two ARGB colors in linear color space.
    public static int evaluateArgb(float fraction, int startValue, int endValue) {
        if (startValue == endValue) {
            return startValue;
        }
        float startA = (startValue >> 24 & 0xff) / 255.0F;
        float startR = srgbToLinear((startValue >> 16 & 0xff) / 255.0F);
        float startG = srgbToLinear((startValue >> 8 & 0xff) / 255.0F);
        float startB = srgbToLinear((startValue & 0xff) / 255.0F);
        float endR = srgbToLinear((endValue >> 16 & 0xff) / 255.0F);
        float endG = srgbToLinear((endValue >> 8 & 0xff) / 255.0F);
        float endB = srgbToLinear((endValue & 0xff) / 255.0F);
        float alpha = ViewHelpers.interpolate((endValue >> 24 & 0xff) / 255.0F, startA, fraction, startA);
        float red = ViewHelpers.interpolate(endR, startR, fraction, startR);
        float green = ViewHelpers.interpolate(endG, startG, fraction, startG);
        float blue = ViewHelpers.interpolate(endB, startB, fraction, startB);
        float red255 = linearToSrgb(red) * 255.0F;
        float green255 = linearToSrgb(green) * 255.0F;
        float blue255 = linearToSrgb(blue) * 255.0F;
        return Math.round(alpha * 255.0F) << 24 | Math.round(red255) << 16 | Math.round(green255) << 8
                | Math.round(blue255);
    }

    public static boolean isBodyMethod(String method) {
        return method.equals("POST") || method.equals("PUT") || method.equals("PATCH")
            || method.equals("PROPPATCH") || method.equals("REPORT");
    }

    public static int nextPowerOfTwo(int n) {
        return 1 << 32 - Integer.numberOfLeadingZeros(n - 1);
    }

    public static String stripLeadingHyphens(String option) {
        if (option == null) {
            return null;
        }
        if (option.startsWith("--")) {
            return option.substring(2, option.length());
        }
        return option.startsWith("-") ? option.substring(1, option.length()) : option;
    }

    public static String toJsonString(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof String) {
            StringBuffer quoted = new StringBuffer().append("\"");
            String text = (String) value;
            StringBuffer escaped = new StringBuffer();
            escapeJson(text, escaped);
            return quoted.append(escaped.toString()).append("\"").toString();
        }
        if (value instanceof Double) {
            Double number = (Double) value;
            if (!number.isInfinite() && !number.isNaN()) {
                return value.toString();
            }
            return "null";
        }
        if (value instanceof Float) {
            Float number = (Float) value;
            if (!number.isInfinite() && !number.isNaN()) {
                return value.toString();
            }
            return "null";
        }
        if (value instanceof Number) {
            return value.toString();
        }
        if (value instanceof Boolean) {
            return value.toString();
        }
        if (value instanceof JSONAware) {
            return ((JSONAware) value).toJSONString();
        }
        if (value instanceof Map) {
            return JSONObject.toJSONString((Map) value);
        }
        if (value instanceof List) {
            return JSONArray.toJSONString((List) value);
        }
        return value.toString();
    }

    public static void escapeJson(String text, StringBuffer buffer) {
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            switch (ch) {
                case '\f':
                    buffer.append("\\f");
                    break;
                case '\r':
                    buffer.append("\\r");
                    break;
                case '"':
                    buffer.append("\\\"");
                    break;
                case '/':
                    buffer.append("\\/");
                    break;
                case '\\':
                    buffer.append("\\\\");
                    break;
                case '\b':
                    buffer.append("\\b");
                    break;
                case '\t':
                    buffer.append("\\t");
                    break;
                case '\n':
                    buffer.append("\\n");
                    break;
                default:
                    if (ch >= '\u0000' && ch <= '\u001f'
                            || ch >= '\u007f' && ch <= '\u009f'
                            || ch >= '\u2000' && ch <= '\u20ff') {
                        String hex = Integer.toHexString(ch);
                        buffer.append("\\u");
                        for (int j = 0; j < 4 - hex.length(); j++) {
                            buffer.append('0');
                        }
                        buffer.append(hex.toUpperCase());
                    } else {
                        buffer.append(ch);
                    }
                    break;
            }
        }
    }

    public static String legacyManglePropertyName(String basename, int offset) {
        int end = basename.length();
        if (end == offset) {
            return null;
        } else {
            char c = basename.charAt(offset);
            char d = Character.toLowerCase(c);
            if (c == d) {
                return basename.substring(offset);
            } else {
                StringBuilder sb = new StringBuilder(end - offset);
                sb.append(d);
                int index = offset + 1;

                while (index < end) {
                    c = basename.charAt(index);
                    d = Character.toLowerCase(c);
                    if (c == d) {
                        sb.append(basename, index, end);
                        break;
                    }

                    sb.append(d);
                    ++index;
                }

                return sb.toString();
            }
        }
    }

    public static String stdManglePropertyName(String basename, int offset) {
        int end = basename.length();
        if (end == offset) {
            return null;
        } else {
            char c = basename.charAt(offset);
            char d = Character.toLowerCase(c);
            if (c == d) {
                return basename.substring(offset);
            } else {
                int next = offset + 1;
                if (next < end) {
                    if (Character.isUpperCase(basename.charAt(next))) {
                        return basename.substring(offset);
                    }
                }

                StringBuilder sb = new StringBuilder(end - offset);
                sb.append(d);
                sb.append(basename, next, end);
                return sb.toString();
            }
        }
    }

    public static String okNameForRegularGetter(AnnotatedMethod am, String name, boolean stdNaming) {
        if (name.startsWith("get")) {
            boolean okay;
            Class<?> type;
            String pkgName;
            if ("getCallbacks".equals(name)) {
                type = am.getRawType();
                if (type != null && type.isArray()) {
                    pkgName = ClassUtil.getPackageName(type.getComponentType());
                    if (pkgName != null && pkgName.contains(".cglib")) {
                        okay = pkgName.startsWith("net.sf.cglib")
                            || pkgName.startsWith("org.hibernate.repackage.cglib")
                            || pkgName.startsWith("org.springframework.cglib");
                        if (okay) {
                            return null;
                        }
                    }
                }
            } else if ("getMetaClass".equals(name)) {
                type = am.getRawType();
                if (type != null && !type.isArray()) {
                    pkgName = ClassUtil.getPackageName(type);
                    if (pkgName != null && pkgName.startsWith("groovy.lang")) {
                        okay = true;
                    } else {
                        okay = false;
                    }

                    if (okay) {
                        return null;
                    }
                }
            }

            return stdNaming ? stdManglePropertyName(name, 3) : legacyManglePropertyName(name, 3);
        } else {
            return null;
        }
    }

    public static String okNameForIsGetter(AnnotatedMethod am, String name, boolean stdNaming) {
        if (name.startsWith("is")) {
            Class<?> rt = am.getRawType();
            if (rt == Boolean.class || rt == Boolean.TYPE) {
                return stdNaming ? stdManglePropertyName(name, 2) : legacyManglePropertyName(name, 2);
            }
        }

        return null;
    }

    public static String okNameForMutator(AnnotatedMethod am, String prefix, boolean stdNaming) {
        String name = am.getName();
        if (name.startsWith(prefix)) {
            int prefixLen = prefix.length();
            return stdNaming ? stdManglePropertyName(name, prefixLen) : legacyManglePropertyName(name, prefixLen);
        } else {
            return null;
        }
    }

    public static long subtractRequested(AtomicLong requested, long n) {
        long current;
        long update;
        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }

            update = current - n;
            if (update < 0L) {
                throw new IllegalStateException("More produced than requested: " + update);
            }
        } while (!requested.compareAndSet(current, update));

        return update;
    }

    public static long addRequestedCapped(AtomicLong requested, long n) {
        long current;
        long update;
        do {
            current = requested.get();
            update = current + n;
            if (update < 0L) {
                update = Long.MAX_VALUE;
            }
        } while (!requested.compareAndSet(current, update));

        return current;
    }

    // Keeps a position inside [anchor, anchor + length] once it has left the allowed range.
    public static float clampPositionX(float range, float length, float anchor, float value) {
        if (anchor > 0.0F && value < anchor) {
            return anchor;
        }
        if (anchor < range - length) {
            float bound = anchor + length;
            if (value > bound) {
                return bound;
            }
        }
        return value;
    }

    public static float clampPositionY(float range, float length, float anchor, float value) {
        if (anchor > 0.0F && value < anchor) {
            return anchor;
        }
        if (anchor < range - length) {
            float bound = anchor + length;
            if (value > bound) {
                return bound;
            }
        }
        return value;
    }

    // Limits a delta so that current + delta stays within [min, max].
    public static float clampDeltaX(float min, float max, float current, float delta) {
        if (current < min && delta > 0.0F) {
            return current + delta > max ? max - current : delta;
        }
        if (current > max && delta < 0.0F) {
            return current + delta < min ? min - current : delta;
        }
        if (current > min && current < max) {
            float target = current + delta;
            if (target < min) {
                delta = min - current;
            } else if (target > max) {
                delta = max - current;
            }
            return delta;
        }
        return 0.0F;
    }

    public static float clampDeltaY(float min, float max, float current, float delta) {
        if (current < min && delta > 0.0F) {
            return current + delta > max ? max - current : delta;
        }
        if (current > max && delta < 0.0F) {
            return current + delta < min ? min - current : delta;
        }
        if (current > min && current < max) {
            float target = current + delta;
            if (target < min) {
                delta = min - current;
            } else if (target > max) {
                delta = max - current;
            }
            return delta;
        }
        return 0.0F;
    }

    // Centers the content when there is free space, otherwise keeps the offset within bounds.
    public static float fitOffsetX(float freeSpace, float offset, float delta) {
        if (freeSpace > 0.0F) {
            return freeSpace / 2.0F - offset;
        }
        float target = offset + delta;
        if (target > 0.0F) {
            return -offset;
        }
        if (target < freeSpace) {
            return freeSpace - offset;
        }
        return delta;
    }

    public static float fitOffsetY(float freeSpace, float offset, float delta) {
        if (freeSpace > 0.0F) {
            return freeSpace / 2.0F - offset;
        }
        float target = offset + delta;
        if (target > 0.0F) {
            return -offset;
        }
        if (target < freeSpace) {
            return freeSpace - offset;
        }
        return delta;
    }
    /**
     * How a member may be invited by the signed-in user (the member checks of MemberPresenterImpl):
     * "N" nothing to tell (a member of the user's own company, or a phone-book contact in the
     * company's domains), "I" invited with a notice that an external participant is invited, "A"
     * only through the approval of external participants, "X" not at all.
     * <p>
     * A member is external when the server says so (user type "O", or "N" for a non-member), and a
     * member of another company (type "I" with another company code) is external too when the
     * approval target code is "A" (all other companies). Externals can't be invited at all unless
     * the user's service allows external invitations; with the approval type code "A" they need
     * approval, otherwise they are invited with the notice.
     */
    public static String getInviteType(String companyCode, boolean externalInvitePossible, String approvalTargetTypeCode,
                                       String approvalTypeCode, String userType, String memberCompanyCode) {
        boolean external = "O".equals(userType) || "N".equals(userType)
                || ("I".equals(userType) && "A".equals(approvalTargetTypeCode)
                && !TextUtils.isEmpty(memberCompanyCode) && !TextUtils.equals(companyCode, memberCompanyCode));
        if (!external) {
            return "N";
        }
        if (!externalInvitePossible) {
            return "X";
        }
        return "A".equals(approvalTypeCode) ? "A" : "I";
    }
}
