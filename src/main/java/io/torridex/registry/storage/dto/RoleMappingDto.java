/*
 * Holds a principal's id, name and role as strings; Lombok generates accessors, equality, builder
 * and constructors, and RegisterForReflection marks the class for reflective access.
 */
package io.torridex.registry.storage.dto;

import io.quarkus.runtime.annotations.RegisterForReflection;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@RegisterForReflection
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Data
public class RoleMappingDto {

    private String principalId;
    private String role;
    private String principalName;

}
