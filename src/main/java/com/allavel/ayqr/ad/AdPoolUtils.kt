/*
 * Keeps an in-memory map from slot key to ad models, which loadAd reads. init restores the map
 * from JSON cached in KV. requestAdPool fetches the pool from the server, replaces the map and
 * writes its JSON back to KV, so the next init starts from the latest fetched pool.
 */
package com.allavel.ayqr.ad

import com.blankj.utilcode.util.GsonUtils
import com.allavel.ayqr.ad.data.ConfigData
import com.allavel.ayqr.ad.model.AdModel
import com.allavel.ayqr.ad.model.AdModelMap
import com.allavel.ayqr.constant.KV

import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

object AdPoolUtils {
    /**
     * 广告池
     */
    @JvmField
    var AD_POOLS: Map<String, List<AdModel>> = mapOf()


    fun init() {
        // An empty cache is skipped. A parse failure prints the stack trace and leaves the current
        // map as it was.
        if (KV.adsJson.isNotEmpty()) {
            try {
                AD_POOLS = GsonUtils.fromJson(KV.adsJson, AdModelMap::class.java).modelMap
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 请求广告池数据
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun requestAdPool() {
        val data = RxHttp.postForm("/v1.gg/config")
            .setAssemblyEnabled(true)
            .setConverter(GsonConverter.create())
            .addAll(emptyMap<String, Any?>())
            .setCacheMode(CacheMode.ONLY_NETWORK)
            .toAwait(BaseRxHttp.wrapResponseParser<ConfigData>(typeOf<ConfigData>().javaType))
            .tryAwait { }
        // A failed request leaves both the in-memory map and the cached JSON unchanged.
        if (data != null) {
            val modelMap = HashMap<String, List<AdModel>>()
            // If two entries share a position, the later one overwrites the earlier.
            data.lists.forEach { l ->
                modelMap[l.position] = l.toAdModelList()
            }
            AD_POOLS = modelMap
            KV.adsJson = GsonUtils.toJson(AdModelMap(AD_POOLS))
        }
    }
}
