package com.talnora.sdk.entrance.entity;

import com.talnora.core.callback.EfunPayCallBack;
import com.talnora.os.extra.IGoolgePruch;
import com.talnora.sdk.entrance.constant.EfunPayType;

/**
 * A payment: how to pay, for which user and role, the product with its price (money) and the game
 * currency it buys (stone), and the game's order (remark). It travels to the pay page in an Intent,
 * without its callback and purchase plug-in, which stay with the caller's entity.
 */
public class EfunPayEntity extends EfunBaseEntity {

    private EfunPayType payType;
    private String productId;
    private String payStone;
    private String payMoney;
    private String payFrom;
    /** The pay page to open instead of the pay type's own. */
    private Class<?> clz;
    /**
     * Transient, like goolgePruch: both are left out when the entity is serialized into the
     * Intent, so the pay page sees them as null and they stay on the caller's entity.
     */
    private transient EfunPayCallBack efunPayCallBack;
    private transient IGoolgePruch goolgePruch;

    /**
     * A Google payment.
     */
    public EfunPayEntity(String userId, String serverCode, String roleId, String roleName, String roleLevel,
                         String remark, String productId, EfunPayCallBack efunPayCallBack) {
        // Passes a null clz, so the Google pay type's own page opens. payStone and payMoney stay
        // null on this path.
        this(EfunPayType.PAY_GOOGLE, userId, serverCode, roleId, roleName, roleLevel, remark, productId, null,
                efunPayCallBack);
    }

    public EfunPayEntity(EfunPayType payType, String userId, String serverCode, String roleId, String roleName,
                         String roleLevel, String remark, String productId, Class<?> clz,
                         EfunPayCallBack efunPayCallBack) {
        // The user id goes to the base first. The role fields then go through the base setters,
        // not through fields of this class.
        super(userId);
        this.payType = payType;
        setServerCode(serverCode);
        setRoleId(roleId);
        setRoleName(roleName);
        setRoleLevel(roleLevel);
        setRemark(remark);
        this.productId = productId;
        this.clz = clz;
        this.efunPayCallBack = efunPayCallBack;
    }

    public EfunPayEntity(EfunPayType payType, String userId, String serverCode, String roleId, String roleName,
                         String roleLevel, String remark, String productId, String payStone, String payMoney,
                         EfunPayCallBack efunPayCallBack) {
        // Chains with a null clz and then fills stone and money. This is the only constructor that
        // sets them.
        this(payType, userId, serverCode, roleId, roleName, roleLevel, remark, productId, null, efunPayCallBack);
        this.payStone = payStone;
        this.payMoney = payMoney;
    }

    public EfunPayType getPayType() {
        return payType;
    }

    public String getProductId() {
        return productId;
    }

    public String getPayStone() {
        return payStone;
    }

    public String getPayMoney() {
        return payMoney;
    }


    public void setPayFrom(String payFrom) {
        this.payFrom = payFrom;
    }

    public Class<?> getClz() {
        return clz;
    }

    public EfunPayCallBack getEfunPayCallBack() {
        return efunPayCallBack;
    }

    public IGoolgePruch getGoolgePruch() {
        return goolgePruch;
    }

    public void setGoolgePruch(IGoolgePruch goolgePruch) {
        this.goolgePruch = goolgePruch;
    }
}
