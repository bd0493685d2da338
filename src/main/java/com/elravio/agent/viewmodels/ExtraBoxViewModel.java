/*
 * Lets the user enter one extra box's length, width and height as text. The values are parsed into
 * the shared BoxReference, and the title and volume are derived from them. The individual setters
 * write without notifying, and setSize notifies once after all three.
 */
package com.elravio.agent.viewmodels;

import com.elravio.agent.models.BoxReference;

public class ExtraBoxViewModel extends BaseViewModel {
    private BoxReference boxReference;
    private int position;

    public ExtraBoxViewModel(int position, BoxReference boxReference) {
        this.position = position;
        this.boxReference = boxReference;
    }

    public String getTitle() {
        // Example: name "Extra Box" with position 2 gives "Extra Box 2".
        return boxReference.name + " " + position;
    }

    public String getLength() {
        return String.valueOf(boxReference.length);
    }

    public String getWidth() {
        return String.valueOf(boxReference.width);
    }

    public String getHeight() {
        return String.valueOf(boxReference.height);
    }

    public void setLength(String length) {
        // Empty text means 0; any other non-numeric text makes Integer.parseInt throw
        // NumberFormatException.
        if (length.isEmpty()) {
            boxReference.length = 0;
        } else{
            boxReference.length = Integer.parseInt(length);
        }
    }

    public void setWidth(String width) {
        if (width.isEmpty()) {
            boxReference.width = 0;
        } else{
            boxReference.width = Integer.parseInt(width);
        }
    }

    public void setHeight(String height) {
        if (height.isEmpty()) {
            boxReference.height = 0;
        } else{
            boxReference.height = Integer.parseInt(height);
        }
    }

    public void setSize(String length, String width, String height) {
        setLength(length);
        setWidth(width);
        setHeight(height);
        notifyChange();
    }

    public String getVolume() {
        // Example: 30, 20 and 10 give "6000 cm3"; any zero dimension gives "0 cm3".
        return boxReference.length * boxReference.width * boxReference.height + " cm3";
    }
}
