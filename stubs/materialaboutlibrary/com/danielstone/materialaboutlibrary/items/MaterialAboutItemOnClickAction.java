// Stand-in for the material-about-library (com.danielstone.materialaboutlibrary), which no registry serves:
// what an item does when it is clicked.
package com.danielstone.materialaboutlibrary.items;

public interface MaterialAboutItemOnClickAction {
    void onClick();
}
