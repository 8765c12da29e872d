/*
 * Helpers for an ad layer: turning on ad debug logging when the device is in developer mode,
 * reading fields from an ad request's parcel, reading string lists from JSON, and sending commands
 * into a WebView's omidBridge script object. The request readers all guard with hasValue, which is
 * a plain null check, and fall back to "unspecified", "" or false for a null request. The class
 * also serves as an OggSeeker with no seek data: it ignores seeks, reports -1 from read and hands
 * out an unseekable seek map.
 */
package util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.WebView;

import ads.AdDebugLogFlag;
import ads.AdDebugLogging;
import ads.AdDebugLogUpdater;
import ads.AdRequestParams;
import ads.AdRequestParcel;
import ads.ExtractorInput;
import ads.FutureLogger;
import ads.g01;
import ads.gm1;
import ads.LoadUrlRunnable;
import ads.OggSeeker;
import ads.ResultFuture;
import ads.SeekMap;

import logging.AdLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdUtils implements OggSeeker {
    public static final g01 defaultInstance = new g01(0);

    public static void updateAdDebugLogging(Context context) {
        boolean developerMode = false;
        // The developer-settings lookup runs only while the flag is on; a failed lookup is logged
        // and counts as developer mode being off.
        if (AdDebugLogFlag.instance.isEnabled()) {
            try {
                if (Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0) {
                    developerMode = true;
                }
            } catch (Exception e) {
                AdLog.error("Fail to determine debug setting.", e);
            }
        }

        if (!developerMode) {
            return;
        }

        boolean loggingEnabled;
        // The enabled state is read under its lock, so this sees its latest value.
        synchronized (AdDebugLogging.lock) {
            loggingEnabled = AdDebugLogging.enabled;
        }

        // An update is started only when logging is still off, and the returned future is handed
        // to FutureLogger rather than awaited here.
        if (!loggingEnabled) {
            ResultFuture update = new AdDebugLogUpdater(context).updateEnablement();
            AdLog.log("Updating ad debug logging enablement.");
            FutureLogger.log(update, "AdDebugLogUpdater.updateEnablement");
        }
    }

    public static String getQueryInfoType(gm1 request) {
        String result;
        if (hasValue(request)) {
            AdRequestParcel parcel = ((AdRequestParams) request.a.g).parcel;
            // Null extras yield "unspecified", which falls through to the default branch and is
            // returned as is; extras without the key yield null and reach the empty check below.
            String queryInfoType = parcel.extras == null ? "unspecified" : parcel.extras.getString("query_info_type");
            if (!TextUtils.isEmpty(queryInfoType)) {
                // Known values map to their trailing digit, so "requester_type_3" gives "3"; any
                // other non-empty string is returned unchanged.
                switch (queryInfoType) {
                    case "requester_type_0":
                        result = "0";
                        break;
                    case "requester_type_1":
                        result = "1";
                        break;
                    case "requester_type_2":
                        result = "2";
                        break;
                    case "requester_type_3":
                        result = "3";
                        break;
                    case "requester_type_4":
                        result = "4";
                        break;
                    case "requester_type_5":
                        result = "5";
                        break;
                    case "requester_type_6":
                        result = "6";
                        break;
                    default:
                        result = queryInfoType;
                }

                return result;
            } else {
                return "unspecified";
            }
        } else {
            return "unspecified";
        }
    }

    /**
     * Returns null when the key is missing or does not hold an array, otherwise an unmodifiable
     * list of the array's entries read as strings, in order.
     */
    public static final List optStringList(JSONObject object, String key) throws JSONException {
        JSONArray array = object.optJSONArray(key);
        List list;
        if (array != null) {
            list = new ArrayList(array.length());

            for (int i = 0; i < array.length(); ++i) {
                list.add(array.getString(i));
            }

            list = Collections.unmodifiableList(list);
        } else {
            list = null;
        }

        return list;
    }

    public static boolean hasRenderableAd(gm1 request) {
        if (!hasValue(request)) {
            return false;
        } else {
            AdRequestParcel parcel = ((AdRequestParams) request.a.g).parcel;
            // True when either of the parcel's y or D fields is set.
            return parcel.y != null || parcel.D != null;
        }
    }

    public static String getRequestText(gm1 request) {
        String result;
        if (!hasValue(request)) {
            result = "";
        } else {
            String text = ((AdRequestParams) request.a.g).parcel.v;
            result = text;
            return result;
        }

        return result;
    }

    public static boolean hasValue(gm1 request) {
        boolean result;
        if (request != null) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public static final void callOmidBridge(WebView webView, String command, Object... args) {
        if (webView != null) {
            StringBuilder queryParam = new StringBuilder(128);
            // For command "setState" with args "a", 3, null and "{\"k\":1}", the result is
            // javascript:
            // if(window.omidBridge!==undefined){omidBridge.setState("a",3,"",{"k":1})}.
            queryParam.append("javascript: if(window.omidBridge!==undefined){omidBridge.");
            queryParam.append(command);
            queryParam.append("(");

            int length = args.length;
            if (length > 0) {
                for (int i = 0; i < length; ++i) {
                    Object val = args[i];
                    // Null becomes an empty string literal, non-String values use their toString
                    // form, strings starting with "{" pass through as object literals, and other
                    // strings are wrapped in double quotes.
                    if (val == null) {
                        val = "\"\"";
                        queryParam.append(val);
                    } else if (!(val instanceof String)) {
                        queryParam.append(val);
                    } else {
                        String text = val.toString();
                        if (!text.startsWith("{")) {
                            queryParam.append('\"');
                            queryParam.append(text);
                            queryParam.append('\"');
                        } else {
                            queryParam.append(text);
                        }
                    }

                    queryParam.append(",");
                }

                // Drops the comma left after the last argument; skipped when there are no
                // arguments, since then there is none to drop.
                queryParam.setLength(queryParam.length() - 1);
            }

            queryParam.append(")}");
            String loadUrl = queryParam.toString();
            Handler handler = webView.getHandler();
            // Off the WebView's own thread the load is posted to its handler; on that thread, or
            // when the view has no handler, it is loaded directly.
            if (handler != null && Looper.myLooper() != handler.getLooper()) {
                handler.post(new LoadUrlRunnable(webView, loadUrl, 1));
            } else {
                webView.loadUrl(loadUrl);
            }

        } else {
            if (command.length() != 0) {
                "The WebView is null for ".concat(command);
            }

        }
    }

    @Override
    public void startSeek(long position) {
    }

    @Override
    public long read(ExtractorInput input) {
        return -1L;
    }

    @Override
    public SeekMap createSeekMap() {
        return new SeekMap.Unseekable(-9223372036854775807L, 0L);
    }
}
