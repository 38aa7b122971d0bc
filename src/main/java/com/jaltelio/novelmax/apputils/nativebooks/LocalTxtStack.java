/*
 * A last-in-first-out stack of file-browsing snapshots (path, scroll offset and file list), built
 * as a singly linked list with a separate size counter.
 */
package com.jaltelio.novelmax.apputils.nativebooks;

import java.io.File;
import java.util.List;

public class LocalTxtStack {

    private Node node = null;
    private int count = 0;

    public class Node{
        public Node next;
        public FileSnapshot fileSnapshot;
    }

    public int getSize(){
        return count;
    }

    public FileSnapshot pop(){
       // Popping an empty stack returns null instead of throwing, and count stays unchanged.
       if(node==null){
           return null;
       }

       final FileSnapshot snapshot = node.fileSnapshot;
       node = node.next;
       count--;
       return  snapshot;
    }

    public void push(final FileSnapshot snapshot){
        // Null snapshots are ignored, so count matches the number of nodes.
        if(snapshot==null){
            return;
        }

        Node temp = new Node();
        temp.fileSnapshot = snapshot;
        temp.next = node;
        node = temp;
        count++;
    }

    public static class FileSnapshot{
        public String filePath;
        public int  scrollOffset;

        public List<File> files;
    }
}
