package com.allavel.ayqr.module.vip

import com.allavel.ayqr.model.VipBuyModel

/**
 * 会员订阅Vm状态
 */
data class State(

    var vipBuyModel1: VipBuyModel? = null,
    var vipBuyModel2: VipBuyModel? = null,
    var vipBuyModel3: VipBuyModel? = null,

)
