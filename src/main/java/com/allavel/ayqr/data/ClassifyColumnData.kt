package com.allavel.ayqr.data

/**
 * 首页分类栏目：id 用于 /v1.index/column 请求，name 为标签标题
 */
data class ClassifyColumnData(val id: Int, val name: String)
