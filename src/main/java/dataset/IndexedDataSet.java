/*
 * Adds a single accessor for the data set's index to BaseDataSet.
 */
package dataset;

public interface IndexedDataSet extends BaseDataSet {

    int getDataSetIndex();
}
