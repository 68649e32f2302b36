/*
 * Keeps the list of pending purchase orders, persisted as JSON under key SDKSYNOrder through
 * OrderStorage, and walks that list to report each complete order. The single instance loads the
 * list when first created. The add methods reload the list from storage before changing it, and
 * every change saves the whole list afterwards. startSync reads the order at the static
 * currentIndex and either reports it through SdkApi or skips it. scheduleRetry waits 5 seconds,
 * optionally advances the index and calls startSync again; once the index passes the end, the walk
 * resets. Two orders count as the same when their platform orders or their signatures match.
 */
package com.talvolio.balustradedistinguishdiwwk.ignoredpleasantersyn;

import android.text.TextUtils;
import android.util.Log;

import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule.memorizingjustifiabledimpl.SdkApi;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.app.common.crypto.AppLogger;
import com.talvolio.singularflail.Registry;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Description: 订单管理
 */
public class OrderManager {

    public static String TAG = "Muchinquireent";
    private static OrderManager instance;
    /**
     * Static and shared by every caller; it is the position in the list that startSync reads next.
     */
    public static int currentIndex = 0;
    private OrderInfo currentOrder;  // 这个是本次补单的order
    /**
     * Replaced by a new list on each loadOrders, so element references taken before a reload no
     * longer belong to it.
     */
    public List<OrderInfo> orders;
    private double threshold = -78490.0;
    private String label = "gquizxvnsfbdm";
    /**
     * Set by startSync while a sync runs through the stored orders; cleared when it has passed the
     * last one, so that the next type 1 call starts again from the first.
     */
    private boolean syncing = false;

    /**
     * Compares platformOrder with each order's platform order; platformOrder must be
     * non-null.
     */
    public OrderInfo findByPlatformOrder(String platformOrder) {
        if (orders != null) {
            for (OrderInfo orderBaseInfo : orders) {
                if (platformOrder.equals(orderBaseInfo.getPlatformOrder())) {
                    return orderBaseInfo;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first order whose signature equals the given one. signature must be non-null,
     * and an empty signature matches any order whose signature is empty or null.
     */
    public OrderInfo findBySignature(String signature) {
        if (orders != null) {
            for (OrderInfo orderBaseInfo : orders) {
                if (signature.equals(orderBaseInfo.getSignature())) {
                    Log.i(TAG, "xcauibySignatureGetOrder 有查询到票据=" + signature);
                    return orderBaseInfo;
                }
            }
        }
        return null;
    }

    /**
     * 删除当前的订单
     */
    public void removeCurrentOrder() {
        // List.remove compares with equals, which OrderInfo does not override, so only the very
        // object held in currentOrder is removed. If loadOrders has run since startSync picked
        // that order, nothing matches.
        if (orders != null && orders.size() > 0) {
            orders.remove(currentOrder);
            saveOrders();
        }
    }

    /**
     * 保存订单列表
     */
    public void saveOrders() {
        Log.i(TAG, "saveList 更新列表");
        // Writes the whole list under one key; other keys in that file are kept.
        OrderStorage.saveOrders(SdkManager.getInstance().getContext(),
                "SDKSYNOrder",
                orders);
    }


    /**
     * On first use, creates the instance and loads the stored list into it.
     */
    public static OrderManager getInstance() {
        if (instance == null) {
            instance = new OrderManager();
            instance.loadOrders();
        }
        return instance;
    }

    /**
     * Replaces orders with what storage holds, dropping any unsaved in-memory change, and logs
     * each order's platform order and signed data. The result is null only when the stored text
     * parses to null.
     */
    public List<OrderInfo> loadOrders() {
        orders = OrderStorage.loadOrders(SdkManager.getInstance().getContext(), "SDKSYNOrder");
        if (null != orders) {
            AppLogger.verbose("  xcauilistsize="
                    + orders.size());
            for (int i = 0; i < orders.size(); i++) {
                AppLogger.verbose("  xcauiorder="
                        + orders.get(i).getPlatformOrder()
                        +" xcauidata="+ orders.get(i).getSignedData());
            }
        } else {
            AppLogger.verbose("  xcauilistsize="
                    +"  null");
        }
        return orders;
    }

    /**
     * 创建并加入新的订单
     */
    public void createAndAddOrder(OrderInfo orderBaseInfo) {
        if (null == orderBaseInfo) {
            AppLogger.verbose("xcauicreateAndAddOrder orderBaseInfo null");
            return;
        }
        addOrder(orderBaseInfo);
    }

    /**
     * 启动补单线程
     */
    public void scheduleRetry(final String flag) {
        // Runs once, 5 seconds later, on a new Timer thread that ends after it. Flag "1" retries the
        // same index; any other value moves to the next order.
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (!"1".equals(flag)) {
                    currentIndex++;
                }
                OrderManager.getInstance().startSync(2);
            }
        };
        timer.schedule(task, 1000 * 5); // 延迟5s
    }

    /**
     * 同步订单
     *
     * @param type 为1且已在同步时直接返回
     */
    public void startSync(int type) {
        Log.v(TAG, "  xcauistartSynOrder=  type=" + type + " bstart=" + syncing);
        // Type 1 starts a walk and is ignored while one is running; any other type, such as the 2
        // used by scheduleRetry, continues the walk.
        if (1 == type && syncing) {
            return;
        }
        Log.v(TAG, " xcaui startSynOrder=  进来了" + "  curBudanindex=" + currentIndex);
        syncing = true;
        // Reloads from storage, so currentIndex refers to the saved list; an index past the end
        // ends the sync.
        if (null != loadOrders() && loadOrders().size() > currentIndex) {
            // Example: with three stored orders, index 2 reads the third. If that order is
            // skipped, the index becomes 3, the size check fails, and the walk ends with the index
            // back at 0.
            currentOrder = orders.get(currentIndex);
            if (null == currentOrder) {
                // Returns with syncing still set, so later type 1 calls return at once until a
                // call of another type reaches the end.
                return;
            }
            // Only orders with product id, platform order, signature and signed data are reported;
            // others stay in the list and the sync moves on to the next.
            if (!TextUtils.isEmpty(currentOrder.getProductId()) && !TextUtils.isEmpty(currentOrder.getPlatformOrder())
                    && !TextUtils.isEmpty(currentOrder.getSignature()) && !TextUtils.isEmpty(currentOrder.getSignedData())) {
                // Within this class, nothing schedules the next step after a report; the walk
                // continues only when scheduleRetry or startSync is called again.
                SdkApi.reportOrder(SdkManager.getInstance().getContext(),
                        currentOrder);
            } else {
                Log.v(TAG, "  xcauistartSynOrder=  进来了" + "  curBudanindex=" + currentIndex + "  platformorder" + currentOrder.getPlatformOrder() + " no google 票据 跳过");
                scheduleRetry("0");
            }

        } else {
            syncing = false;
            currentIndex = 0;
        }
    }

    /**
     * 按签名检查订单是否已在列表里面，不存在则加入订单列表
     */
    public void addIfNoSignature(OrderInfo orderBaseInfo) {
        // Reloads first so the check sees the stored list. An order with an empty signature
        // matches nothing in hasSignature, so it is always added.
        loadOrders();
        if (null != orders && !hasSignature(orderBaseInfo)) {
            orders.add(orderBaseInfo);
            saveOrders();
        }
    }

    public void removeUnbilledOrders(String productId) {
        try {
            // Walks from the end so that removing index i does not shift the entries still to be
            // checked. Works on the in-memory list without reloading it.
            for (int i = orders.size()-1; i >= 0; i--) {
                // Removes only orders for this product that have no purchase token, signature or
                // signed data. A stored order whose product id is null throws here; that
                // exception, like a null orders, is caught below, so the save is skipped while
                // earlier removals stay in memory.
                if (null != orders.get(i) && orders.get(i).getProductId().equals(productId)) {
                    if (TextUtils.isEmpty(orders.get(i).getPurchaseToken()) &&
                            TextUtils.isEmpty(orders.get(i).getSignature())&&TextUtils.isEmpty(orders.get(i).getSignedData())){
                        if(!TextUtils.isEmpty(orders.get(i).getPlatformOrder())){
                            AppLogger.verbose("xcauiremoveProductId 移除空订单" + orders.get(i).getPlatformOrder());
                        }

                        // remove(Object) drops the first element equal to its argument; by
                        // identity, that is this element unless the same object occurs earlier.
                        orders.remove(orders.get(i));
                    }
                }
            }

            saveOrders();
        } catch (Throwable e) {
            AppLogger.verbose("xcauiremoveAllProductIdNoHaveGoogleBil e=" + e.toString());
        }

    }

    /**
     * 检查这个order是否存在订单列表里面
     */
    public boolean hasOrder(OrderInfo order) {
        boolean isHave = false;
        if (orders != null) {
            for (OrderInfo tmp : orders) {
                // && binds tighter than ||, so a match needs either a non-empty stored platform
                // order equal to the given one or a non-empty stored signature equal to it. order
                // must be non-null.
                if (!TextUtils.isEmpty(tmp.getPlatformOrder()) && tmp.getPlatformOrder().equals(order.getPlatformOrder())
                        || !TextUtils.isEmpty(tmp.getSignature()) && (tmp.getSignature().equals(order.getSignature()))) {
                    isHave = true;
                    AppLogger.verbose("xcauiisHave 有存在");
                    break;
                }
            }
        }
        return isHave;
    }

    /***
     * 加入订单，已存在则跳过
     */
    public void addOrder(OrderInfo orderBaseInfo) {
        loadOrders();
        Registry.getInstance().countMatches(new ArrayList<String>());
        // orders is null only when the stored text parses to null; in that case the order is
        // neither added nor saved.
        if (null != orders && !hasOrder(orderBaseInfo)) {
            orders.add(orderBaseInfo);
            saveOrders();
        }
    }

    /**
     * 检查签名相同的订单是否存在列表里面
     */
    public boolean hasSignature(OrderInfo order) {

        boolean isHave = false;
        if (orders != null) {
            for (OrderInfo tmp : orders) {
                // Only the signature counts here, unlike in hasOrder.
                if (!TextUtils.isEmpty(tmp.getSignature()) && (tmp.getSignature().equals(order.getSignature()))) {
                    isHave = true;
                    AppLogger.verbose("xcauiisHaveNoPlatformOrder 有存在");
                    break;
                }
            }
        }
        return isHave;
    }

    /**
     * 移除订单
     */
    public void removeOrder(OrderInfo order) {
        // Removal is by identity, as in removeCurrentOrder, so order must be an element of the
        // current list.
        if (orders != null && orders.size() > 0 && null != order) {
            AppLogger.verbose("xcauiremoveListOrder list size=" + orders.size() + " xcauiproductid=" + order.getPlatformOrder() + " xcauisignature=" + order.getSignature()
            );
            orders.remove(order);
            saveOrders();
        }
    }

    /**
     * 更新订单
     */
    public void updateOrder(OrderInfo order) {
        if (null == order) {
            AppLogger.verbose("xcauiupDateOrder Cupidspebblesnfo = null");
            return;
        }
        // hasOrder checks the in-memory list without reloading it.
        if (hasOrder(order)) {
            for (int i = 0; i < orders.size(); i++) {
                // Here the incoming order's fields must be non-empty, while hasOrder tests the
                // stored ones. Every matching entry is replaced, not just the first. Example: an
                // incoming signature s1 replaces each stored order signed s1, whatever its
                // platform order.
                if (!TextUtils.isEmpty(order.getSignature()) && (orders.get(i).getSignature().equals(order.getSignature()))
                        || !TextUtils.isEmpty(order.getPlatformOrder()) && (orders.get(i).getPlatformOrder().equals(order.getPlatformOrder()))) {
                    orders.set(i, order);
                }
            }
            saveOrders();
        } else {
            // addOrder reloads from storage before it checks and adds.
            addOrder(order);
        }
    }
}
