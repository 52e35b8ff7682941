/*
 * An event bean that, on top of the fields it inherits, carries a target topology id and a source
 * task id. It serves both as a JAXB-bound element type and as the ProcessingEventDto that other
 * code works with.
 */
package com.landetia.xml.schema.jx.event.v2;

import com.landetia.jx.dto.event.ProcessingEventDto;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access makes JAXB read the protected fields directly. propOrder writes targetTopologyId
 * before sourceTaskId, after the base type's elements. A null field is left out of the output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "processingEventType", propOrder = {
    "targetTopologyId",
    "sourceTaskId"
})
public class ProcessingEventType
    extends AbstractEventType
    implements Serializable,ProcessingEventDto
{

    protected Long targetTopologyId;
    protected Long sourceTaskId;

    @Override
    public Long getTargetTopologyId() {
        return targetTopologyId;
    }

    @Override
    public void setTargetTopologyId(Long value) {
        this.targetTopologyId = value;
    }

    @Override
    public Long getSourceTaskId() {
        return sourceTaskId;
    }

    @Override
    public void setSourceTaskId(Long value) {
        this.sourceTaskId = value;
    }

}
