/*
 * Pushes two folder snapshots and a null, then pops them back, checking the order, the size and
 * the empty case.
 */
package com.jaltelio.novelmax.apputils.nativebooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** The TXT file browser goes back up its folders through this stack of snapshots. */
public class LocalTxtStackTest {

    private static LocalTxtStack.FileSnapshot snapshot(String path) {
        LocalTxtStack.FileSnapshot snapshot = new LocalTxtStack.FileSnapshot();
        snapshot.filePath = path;
        return snapshot;
    }

    @Test
    public void backGoesUpTheFoldersInReverseOrder() {
        LocalTxtStack stack = new LocalTxtStack();
        LocalTxtStack.FileSnapshot root = snapshot("/sdcard");
        LocalTxtStack.FileSnapshot books = snapshot("/sdcard/books");
        stack.push(root);
        stack.push(books);
        // A null push is ignored, so the size stays 2.
        stack.push(null);
        assertEquals(2, stack.getSize());
        assertSame(books, stack.pop());
        assertSame(root, stack.pop());
        // Popping an empty stack gives null instead of throwing, and the size stays 0.
        assertNull(stack.pop());
        assertEquals(0, stack.getSize());
    }
}
