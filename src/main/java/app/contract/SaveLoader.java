/*
 * CancelSaveAction calls refreshSaves after a removal, since only the local shelf has changed.
 */
package app.contract;

/**
 * The shelf's presenter: loadSaves reads the shelf and then asks the server for updates,
 * refreshSaves only reads the shelf again.
 */
public interface SaveLoader {

    void loadSaves();

    void refreshSaves();
}
