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
     * Holds either a String (possibly null) or an Attributes; hasAttributes() reports which one is
     * present.
     */
    public Object data;

    @Override
    public final boolean hasAttributes() {
        return this.data instanceof Attributes;
    }

    // Replaces a plain string value with attributes that hold it under the node name
    public final void ensureData() {
        Object obj = this.data;
        if (!(obj instanceof Attributes)) {
            Attributes attributes = new Attributes();
            this.data = attributes;
            if (obj != null) {
                attributes.put(nodeName(), (String) obj);
            }
        }
    }

    @Override
    public String baseUri() {
        Node parent = parentNode();
        return parent != null ? parent.baseUri() : "";
    }

    @Override
    public String attr(String str) {
        Validate.notNull(str);
        if (!hasAttributes()) {
            // Without attributes only the key nodeName() resolves; a null data value comes back as
            // null, and any other key gives "".
            return str.equals(nodeName()) ? (String) this.data : "";
        }
        return super.attr(str);
    }

    @Override
    public boolean hasAttr(String str) {
        ensureData();
        return super.hasAttr(str);
    }

    @Override
    public String absUrl(String str) {
        ensureData();
        return super.absUrl(str);
    }

    @Override
    public Node attr(String str, String str2) {
        // A nodeName() key set before any attributes exist is stored as the plain value, so no
        // Attributes is allocated.
        if (hasAttributes() || !str.equals(nodeName())) {
            ensureData();
            super.attr(str, str2);
        } else {
            this.data = str2;
        }
        return this;
    }

    @Override
    public final Attributes attributes() {
        ensureData();
        return (Attributes) this.data;
    }

    @Override
    public int childNodeSize() {
        return 0;
    }

    @Override
    public Node empty() {
        return this;
    }

    @Override
    public List<Node> ensureChildNodes() {
        return emptyChildren;
    }

    @Override
    public Node doClone(Node parent) {
        // Attributes are cloned so the copy and the original never share one map; a String value
        // is immutable and can stay shared.
        LeafNode leafNode = (LeafNode) super.doClone(parent);
        Object obj = this.data;
        if (obj instanceof Attributes) {
            leafNode.data = ((Attributes) obj).clone();
        }
        return leafNode;
    }

    public String valueOfKey() {
        return attr(nodeName());
    }
}
