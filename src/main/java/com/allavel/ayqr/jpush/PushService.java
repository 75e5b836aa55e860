package com.allavel.ayqr.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 启动Jpushsdk的service
 */
public class PushService extends JCommonService {

}
