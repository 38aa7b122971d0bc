package app.rx;

import p1.k_2;

import app.disposable.b_2;

import s1.g_2;

public abstract class SubscribableSource<T> extends k_2<T> {
    public abstract void subscribeTo(g_2<? super b_2> listener);
}
