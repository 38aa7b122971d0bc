/*
 * Adapts a FontChapters or a CharDetail into an RxJava Function, so a stream can map each item
 * through a static helper bound to that object. The constructor fixes kind and target, and apply
 * reads only those two final fields, so one instance can be reused for every item of a stream.
 */
package com.jaltelio.novelmax.fontgetter;

import com.jaltelio.novelmax.pagecore.CharDetail;
import com.jaltelio.novelmax.pagecore.pagercontent.NetPageLoader;

import io.reactivex.functions.Function;

/**
 * =========================================================================
 * 类的用途（Purpose）
 * =========================================================================
 *
 * FontPageMapper：映射函数。
 *
 * 按 kind 把 apply 的输入交给 FontLoad（kind 0）或 NetPageLoader（kind 1）处理。
 *
 * =========================================================================
 */

public final class FontPageMapper implements Function {

    // 让同一个类能“承载多个不同用途”
    public final int kind;

    // 目标对象（FontChapters / CharDetail）
    public final Object target;

    // =========================================================================
    // Constructors
    // =========================================================================

    public FontPageMapper(FontChapters fontChapters) {
        kind = 0;
        target = fontChapters;
    }

    public FontPageMapper(CharDetail charDetail) {
        kind = 1;
        target = charDetail;
    }

    // =========================================================================
    // apply 分发入口（按 kind 走不同逻辑）
    // =========================================================================

    @Override
    public final Object apply(Object t) {
        switch (kind) {
            case 0:
                // Kind 0 only: the target and the incoming item must both be FontChapters, or the
                // cast throws ClassCastException.
                return FontLoad.mapChapters((FontChapters) target, (FontChapters) t);

            default:
                // Every kind other than 0 lands here. The item must be an Integer; a null item
                // gets through the cast as null.
                return NetPageLoader.fetchPage((CharDetail) target, (Integer) t);
        }
    }
}
