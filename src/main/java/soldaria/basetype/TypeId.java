/*
 * Classifies a line of text into a TYPE category; getType returns OTHER for every input.
 */
package soldaria.basetype;

public class TypeId {

    public TYPE getType(String text) {
        String varName = text.trim().split(" ")[0];
        return TYPE.OTHER;
    }

    enum TYPE {
        INT, STRING, FLOAT, DOUBLE, BOOLEAN, ARR_INT, ARR_FLOAT, ARR_DOUBLE, ARR_STRING, ARR_BOOLEAN, ARR_BYTE, OTHER
    }

}
