package app.dom;

import org.jsoup.helper.Validate;

import java.util.Collections;
import java.util.List;

import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Node;

public abstract class LeafNode extends Node {
    /**
     * One shared immutable list is returned for every leaf, since a leaf never has children.
     */
    public static final List<Node> emptyChildren = Collections.emptyList();

    /**
     * Holds either a String (possibly null) or an Attributes; r() reports which one is present.
     */
    public Object data;

    @Override
    public final boolean r() {
        return this.data instanceof Attributes;
    }

    // Replaces a plain string value with attributes that hold it under the node name
    public final void ensureData() {
        Object obj = this.data;
        if (!(obj instanceof Attributes)) {
            Attributes attributes = new Attributes();
            this.data = attributes;
            if (obj != null) {
                attributes.m(u(), (String) obj);
            }
        }
    }

    @Override
    public String h() {
        Node parent = a;
        return parent != null ? parent.h() : "";
    }

    @Override
    public String e(String str) {
        Validate.notNull(str);
        if (!r()) {
            // Without attributes only the key u() resolves; a null data value comes back as null,
            // and any other key gives "".
            return str.equals(u()) ? (String) this.data : "";
        }
        return super.e(str);
    }

    @Override
    public boolean q(String str) {
        ensureData();
        return super.q(str);
    }

    @Override
    public String a(String str) {
        ensureData();
        return super.a(str);
    }

    @Override
    public Node f(String str, String str2) {
        // A "#doctype" key set before any attributes exist is stored as the plain value, so no
        // Attributes is allocated.
        if (r() || !str.equals("#doctype")) {
            ensureData();
            super.f(str, str2);
        } else {
            this.data = str2;
        }
        return this;
    }

    @Override
    public final Attributes g() {
        ensureData();
        return (Attributes) this.data;
    }

    @Override
    public int j() {
        return 0;
    }

    @Override
    public Node n() {
        return this;
    }

    @Override
    public List<Node> o() {
        return emptyChildren;
    }

    @Override
    public Node m(Node parent) {
        // Attributes are cloned so the copy and the original never share one map; a String value
        // is immutable and can stay shared.
        LeafNode leafNode = (LeafNode) super.m(parent);
        Object obj = this.data;
        if (obj instanceof Attributes) {
            leafNode.data = ((Attributes) obj).clone();
        }
        return leafNode;
    }

    public String valueOfKey() {
        return e(u());
    }
}
