/*
 * Wraps the org.json style getters and putters inherited through JsonData so that a missing key, a
 * wrong type or an invalid value gives a fallback instead of a JSONException. Getters return null,
 * false, 0 or 0.0, putters return null, and toJSONArray returns the names it was given. The opt,
 * has and key methods pass straight through because they do not throw.
 */
package com.wellebex.json;

import com.wellebex.net.json.JsonData;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestParams2 extends JsonData {
    private final static String TAG = RequestParams2.class.getSimpleName();


    public RequestParams2() {
        super();
    }

    /**
     * Malformed JSON text still throws here, because only the later reads and writes are wrapped.
     */
    public RequestParams2(String jsonString) throws JSONException {
        super(jsonString);
    }

    //============================== 去掉会抛异常的操作==============================================

    @Override
    public JSONObject accumulate(String name, Object value) {
        // Catches any Exception, not just JSONException; a null result means the value was not
        // added.
        try {
            return super.accumulate(name, value);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    @Override
    public Object get(String name) {
        // A missing key gives null, the same result opt gives, so absence is no longer signalled
        // by an exception.
        try {
            return super.get(name);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    @Override
    public boolean getBoolean(String name) {
        // A missing key, or a value that is neither a boolean nor the text true or false, yields
        // false; a stored "yes" reads as false.
        try {
            return super.getBoolean(name);
        } catch (JSONException e) {
            e.getMessage();
            return false;
        }
    }

    @Override
    public double getDouble(String name) {
        try {
            return super.getDouble(name);
        } catch (JSONException e) {
            e.getMessage();
            return 0.0;
        }
    }

    @Override
    public int getInt(String name) {
        // Returns 0 both for a stored 0 and for a missing or non-numeric value such as "abc"; call
        // has(name) first when the two cases must be told apart.
        try {
            return super.getInt(name);
        } catch (JSONException e) {
            e.getMessage();
            return 0;
        }
    }

    @Override
    public JSONArray getJSONArray(String name) {
        try {
            // Unlike the scalar getters, a failure here prints the stack trace before returning
            // null.
            return super.getJSONArray(name);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public JSONObject getJSONObject(String name) {
        try {
            return super.getJSONObject(name);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public long getLong(String name) {
        try {
            return super.getLong(name);
        } catch (JSONException e) {
            e.getMessage();
            return 0;
        }
    }

    @Override
    public String getString(String name) {
        try {
            // Catches any Exception; a missing key gives null, so callers must check for null
            // before using the text.
            return super.getString(name);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * This method and the ones after it, up to optString, only delegate: they never throw
     * JSONException, so nothing needs wrapping.
     */
    @Override
    public boolean has(String name) {
        return super.has(name);
    }

    @Override
    public boolean isNull(String name) {
        return super.isNull(name);
    }

    @Override
    public Iterator<String> keys() {
        return super.keys();
    }

    @Override
    public int length() {
        return super.length();
    }

    @Override
    public JSONArray names() {
        return super.names();
    }

    @Override
    public Object opt(String name) {
        return super.opt(name);
    }

    @Override
    public boolean optBoolean(String name) {
        return super.optBoolean(name);
    }

    @Override
    public double optDouble(String name) {
        return super.optDouble(name);
    }

    @Override
    public int optInt(String name) {
        return super.optInt(name);
    }

    @Override
    public JSONArray optJSONArray(String name) {
        return super.optJSONArray(name);
    }

    @Override
    public JSONObject optJSONObject(String name) {
        return super.optJSONObject(name);
    }

    @Override
    public long optLong(String name) {
        return super.optLong(name);
    }

    @Override
    public String optString(String name) {
        return super.optString(name);
    }

    @Override
    public JSONObject put(String name, boolean value) {
        // On failure null is returned rather than this object, so chained calls must check the
        // result.
        try {
            return super.put(name, value);
        } catch (JSONException e) {
            e.getMessage();
            return null;
        }
    }

    @Override
    public JSONObject putOpt(String name, Object value) {
        try {
            // The base call skips a null name or null value; only an invalid value, such as a
            // non-finite number, reaches the catch.
            return super.putOpt(name, value);
        } catch (JSONException e) {
            e.getMessage();
            return null;
        }
    }

    @Override
    public Object remove(String name) {
        return super.remove(name);
    }

    @Override
    public JSONArray toJSONArray(JSONArray names) {
        try {
            return super.toJSONArray(names);
        } catch (JSONException e) {
            e.getMessage();
            // On failure the requested names array itself comes back, not an array of values.
            return names;
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public boolean optBoolean(String name, boolean fallback) {
        return super.optBoolean(name, fallback);
    }

    @Override
    public double optDouble(String name, double fallback) {
        return super.optDouble(name, fallback);
    }

    @Override
    public int optInt(String name, int fallback) {
        return super.optInt(name, fallback);
    }

    @Override
    public long optLong(String name, long fallback) {
        return super.optLong(name, fallback);
    }

    @Override
    public String optString(String name, String fallback) {
        return super.optString(name, fallback);
    }

    @Override
    public String toString(int indentSpaces) {
        try {
            return super.toString(indentSpaces);
        } catch (JSONException e) {
            e.getMessage();
            return null;
        }
    }

    @Override
    public JSONObject put(String name, double value) {
        // A non-finite value makes the base put throw, so put("x", Double.NaN) returns null and
        // stores nothing.
        try {
            return super.put(name, value);
        } catch (JSONException e) {
            e.getMessage();
            return null;
        }
    }

    @Override
    public JSONObject put(String name, int value) {
        // An int or long is always finite, so this overload and the long one below fail only when
        // the name is null.
        try {
            return super.put(name, value);
        } catch (JSONException e) {
            e.getMessage();
            return null;
        }
    }

    @Override
    public JSONObject put(String name, long value) {
        try {
            return super.put(name, value);
        } catch (JSONException e) {
            e.getMessage();
            return null;
        }
    }

    @Override
    public JSONObject put(String name, Object value) {
        try {
            // A null value removes the key instead of storing it; a NaN Double fails the same way
            // as in the double overload.
            return super.put(name, value);
        } catch (JSONException e) {
            e.getMessage();
            return null;
        }
    }


//============================== 去掉会抛异常的操作==============================================
}
