/*
 * Abstract BaseModel that also implements DataModel; the Environment argument is ignored.
 */
package app.model;

import env.Environment;

import core.DataModel;
import core.BaseModel;

public abstract class BaseDataModel extends BaseModel implements DataModel {
    public BaseDataModel() {}

    public BaseDataModel(Environment env) {
    }
}
