/*
 * Resolves text by key, looking first in a String map loaded through MMKVUtils with a Gson map
 * type, then in an app string resource of the same name, and otherwise returning an empty string.
 * The map loads lazily on the first put or getString, and put changes only the in-memory map until
 * save writes the whole map back. Formatting, HTML parsing and the mipmap and drawable id lookups
 * all build on getString. addClickListener turns the links in parsed HTML into colored, underlined
 * spans that report their URL to a callback.
 */
package com.allavel.ayqr.util;

import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.orange.common.util.MMKVUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 映射字符串资源：优先读取保存在mmkv中的hashmap，没有对应值时回退到本地字符串资源。
 * 当前字符串资源直接存在mmkv中，所以需要初始化
 */
public class TH {
    private static final String TH_RESOURCE = "th_resource";
    /**
     * Null until init runs; put and getString call init themselves when they find it null.
     */
    public static Map<String,String> hashMap;

    /**
     * 初始化hashmap
     */
    public static void init(){
        hashMap = (Map<String,String>) MMKVUtils.getObject(TH_RESOURCE,GsonUtils.getMapType(String.class,String.class));
        // A null load is replaced by an empty map, so later get and put calls never meet null.
        if(hashMap == null){
            hashMap = new HashMap<String,String>();
        }
    }

    /**
     * 存储hashmap
     */
    public static void save(){
        // Writes the whole map; values added with put live only in this static field until this is
        // called.
        MMKVUtils.saveObject(TH_RESOURCE, hashMap);
    }

    /**
     * 存储字符串
     */
    public static void put(String key, String value){
        if(hashMap == null){
            init();
        }
        hashMap.put(key,value);
    }

    /**
     * 获取hashmap中的值，没有时取同名字符串资源，都没有时返回空串
     */
    public static String getString(String key){
        if(hashMap == null){
            init();
        }
        String value = hashMap.get(key);
        if(value == null){
            int id = ResourceUtils.getStringIdByName(key);
            value = StringUtils.getString(id);
            // A lookup whose text is just the id's own digits counts as no resource; if id is 0
            // and "0" comes back, the caller gets an empty string.
            if(value.equals(String.valueOf(id))){
                return "";
            }
        }
        return value;
    }

    /**
     * 替换掉%
     */
    public static String getString(String key, Object ... arg){
        String src = getString(key);
        // With no arguments the raw text is returned, so a lone % in it is never parsed as a
        // format specifier.
        if(arg != null && arg.length > 0){
            return String.format(src,arg);
        }
        return src;
    }

    public static Spanned htmlDecode(String key){
        // The empty array makes getString skip String.format.
        return htmlDecode(key, new Object[0]);
    }

    public static Spanned htmlDecode(String key, Object ... arg){
        Spanned spanned = null;
        String body = getString(key,arg);
        // The two-argument fromHtml exists only from API 24; older releases use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            spanned = Html.fromHtml(body,Html.FROM_HTML_MODE_LEGACY);
        }else {
            spanned = Html.fromHtml(body);
        }
        return spanned;
    }

    public interface OnHtmlAClickListener{
        public void onClick(String url);
    }

    /**
     * The mapped value is a mipmap name, not an id; a missing or empty name gives 0.
     */
    public static int getMipmapIdByName(String key){
        String name = getString(key);
        if(TextUtils.isEmpty(name)){
            return 0;
        }
        return ResourceUtils.getMipmapIdByName(name);
    }

    public static int getDrawableIdByName(String key){
        String name = getString(key);
        if(TextUtils.isEmpty(name)){
            return 0;
        }
        return ResourceUtils.getDrawableIdByName(name);
    }

    public static Spanned addClickListener(Spanned source,int color,OnHtmlAClickListener listener){
        // Without a listener, the links keep their default URLSpan behavior.
        if(listener == null){
            return source;
        }
        // 转化完成后要给超链接添加点击事件
        SpannableStringBuilder builder = new SpannableStringBuilder(source);
        //获取所有url
        URLSpan[] urls = source.getSpans(0, source.length(), URLSpan.class);

        for (URLSpan span : urls) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int flags = builder.getSpanFlags(span);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    //调用自己定义的ULRSpan点击接口
                    String url = span.getURL();
                    listener.onClick(url);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Overrides the default link color with the caller's color and always
                    // underlines.
                    ds.setColor(color);
                    ds.setUnderlineText(true);
                }
            };
            builder.removeSpan(span);
            // The clickable span takes the URL span's exact range and flags, so the link text
            // keeps its position and behavior.
            builder.setSpan(clickableSpan,start,end,flags);
            // The builder is returned only after at least one link was replaced; with no links the
            // original source comes back unchanged.
            source = builder;
        }

        return source;
    }
}
