/*
 * Picks the event-tracking implementation for the configured market code and hands it out as an
 * IEfunTrack. create first resolves the track type. It then asks TrackConfig for a class name for
 * that type, passes the name to the inherited invoke and casts the result. The track type is
 * resolved once and cached in mTrackType, which the single shared factory instance keeps across
 * calls.
 */
package com.talnora.interfaces.feature.track;

import android.app.Activity;
import android.content.Context;

import com.talnora.interfaces.common.BaseFactory;
import com.talnora.interfaces.common.EfunConstants;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;

/**
 * 事件追踪工厂类<br>
 * 用于对外隐藏内部IEfunTrack实现类<br>
 * 按市场代码区分不同实现<br>
 */

public class EfunTrackFactory extends BaseFactory {
    private static EfunTrackFactory instance;
    private EfunTrackFactory(){
        super();
    }
    public static EfunTrackFactory getInstance(){
        if(instance == null){
            instance = new EfunTrackFactory();
        }
        return instance;
    }

    private TrackType mTrackType;

    public enum TrackType {AE, KR, TW, JP}

    /**
     * 通过生产实现类获取实现类
     *
     * @param activity
     * @return
     */
    public IEfunTrack create(Activity activity, EfunTrackingEventEntity efunTrackingEventEntity) {
        initTrackType(activity);

        String classStr = TrackConfig.getTrackingClassName(mTrackType);

        Object object = invoke(classStr);

        // A null or non-IEfunTrack result fails instanceof, so create throws instead of returning
        // null.
        if (object instanceof IEfunTrack) {
            return (IEfunTrack) object;
        }
        throw new RuntimeException("Class not found!!" + "ClassName:" + classStr);
    }

    /**
     * 获取渠道类型
     *
     * @param activity
     */
    private void initTrackType(Context activity) {
        // Once set, the type is not read again, so a later change to the market code config is not
        // picked up. A code matching no case leaves it null, and the next call tries again.
        if (mTrackType == null) {
            String value =EfunConfigUtil.getMarketCodeConfig(activity);
            switch (value) {
            case EfunConstants.market_code.AE:
                mTrackType = TrackType.AE;
                break;
            case EfunConstants.market_code.KR:
                mTrackType = TrackType.KR;
                break;
            // The HT market code maps to the TW track type.
            case EfunConstants.market_code.HT:
                mTrackType = TrackType.TW;
                break;
            case EfunConstants.market_code.JP:
                mTrackType = TrackType.JP;
            default:
                break;
            }
        }
    }
}
